// Stand-in for the UBiX (UMT) ad SDK's reward video: show plays through at once (show, start, complete, reward, dismiss).
package com.lantedex.api.bean;

import android.app.Activity;

public class UMTRewardAd extends UMTBaseAd {
    private final UMTRewardAdListener listener;

    public UMTRewardAd(long ecpm, UMTRewardAdListener listener) {
        super(ecpm);
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (!markShown()) {
            listener.onVideoPlayError(new UMTErrorInfo("-2", "ad not ready", ""));
            return;
        }
        listener.onAdShow(this);
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onRewardVerify();
        listener.onAdDismiss(this);
    }
}
