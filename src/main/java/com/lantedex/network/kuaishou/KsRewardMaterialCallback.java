package com.lantedex.network.kuaishou;

import com.lantedex.base.adapter.MaterialCallback;

import unnamed.Logger2;

/** Logs the original material of a loaded reward video. */
public class KsRewardMaterialCallback implements MaterialCallback {
    @Override
    public void onMaterial(Object material) {
        Logger2.debug(KsRewardAdapter.TAG, "reward material: " + material);
    }
}
