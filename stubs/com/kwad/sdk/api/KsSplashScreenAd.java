// Stand-in for the Kuaishou ad SDK's splash ad: its view shows a placeholder that reports start, click and
// skip, and ends by itself after five seconds.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.api.model.KSAdInfoData;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onSkippedAd();
    }

    private static final long SHOW_MILLIS = 5000L;
    private final int ecpm;
    private final KSAdInfoData infoData;
    private boolean used;

    KsSplashScreenAd(int ecpm, KSAdInfoData infoData) {
        this.ecpm = ecpm;
        this.infoData = infoData;
    }

    public boolean isAdEnable() {
        return !used;
    }

    public int getECPM() {
        return ecpm;
    }

    public KSAdInfoData getKSAdInfoData() {
        return infoData;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        used = true;
        boolean[] ended = {false};
        Runnable end = () -> {
            if (!ended[0]) {
                ended[0] = true;
                listener.onAdShowEnd();
            }
        };
        return new PlaceholderAdView(context, infoData.getTitle(), "Skip", () -> {
            listener.onAdShowStart();
            new Handler(Looper.getMainLooper()).postDelayed(end, SHOW_MILLIS);
        }, () -> listener.onAdClicked(), () -> {
            if (!ended[0]) {
                ended[0] = true;
                listener.onSkippedAd();
            }
        });
    }
}
