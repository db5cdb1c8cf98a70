package com.lantedex.network.kuaishou;

import com.lantedex.base.adapter.MaterialCallback;

import unnamed.Logger2;

/** Logs the original material of a loaded splash ad. */
public class KsSplashMaterialCallback implements MaterialCallback {
    @Override
    public void onMaterial(Object material) {
        Logger2.debug("KsSplashAdapter", "splash material: " + material);
    }
}
