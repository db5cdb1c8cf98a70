// Stand-in for the UBiX (UMT) ad SDK's base of a network's splash adapter: show into a container, and how
// the splash ended (1 shown to the end, 2 skipped).
package com.lantedex.splash.api;

import android.view.ViewGroup;

import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.base.adapter.ProxyAdapter;

public abstract class UMTCustomSplashAdapter extends ProxyAdapter {
    private int dismissType;

    public abstract AdnReadyStatus isReady();

    public abstract void show(ViewGroup viewGroup);

    public int getDismissType() {
        return dismissType;
    }

    public void setDismissType(int dismissType) {
        this.dismissType = dismissType;
    }
}
