// Stand-in for the Kuaishou ad SDK's banner ad: its view is a placeholder that reports show, click and close.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsBannerAd {
    public interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();

        void onAdShowError(int code, String extra);
    }

    private final int ecpm;
    private final String title;

    KsBannerAd(int ecpm, String title) {
        this.ecpm = ecpm;
        this.title = title;
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * The play config is ignored here; the Kuaishou SDK applies it to the banner's video.
     */
    public View getView(Context context, BannerAdInteractionListener listener, KsAdVideoPlayConfig config) {
        if (context == null) {
            if (listener != null) listener.onAdShowError(-1, "no context");
            return null;
        }
        return new PlaceholderAdView(context, title, "Close", () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
