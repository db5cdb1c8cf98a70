// Stand-in for the UBiX (UMT) ad SDK's interstitial: show reports the show, then the close.
package com.lantedex.api.bean;

import android.app.Activity;

public class UMTInterstitialAd extends UMTBaseAd {
    private final UMTInterstitialAdListener listener;

    public UMTInterstitialAd(long ecpm, UMTInterstitialAdListener listener) {
        super(ecpm);
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (!markShown()) {
            listener.onShowError(new UMTErrorInfo("-2", "ad not ready", ""));
            return;
        }
        listener.onAdShow(this);
        listener.onAdDismiss(this);
    }
}
