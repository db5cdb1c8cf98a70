// Stand-in for the Kuaishou ad SDK's template feed ad: rendering gives a placeholder view that reports its
// show, click and dislike (close).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }

    /** Picture creative. */
    private static final int MATERIAL_IMAGE = 1;
    private final int ecpm;
    private final String title;
    private AdInteractionListener listener;
    private KsAdVideoPlayConfig videoPlayConfig;
    private boolean videoSoundEnable;
    private View feedView;

    KsFeedAd(int ecpm, String title) {
        this.ecpm = ecpm;
        this.title = title;
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * This always reports a picture creative, unlike the Kuaishou SDK, where the type follows the
     * loaded creative.
     */
    public int getMaterialType() {
        return MATERIAL_IMAGE;
    }

    /**
     * The sound and play settings are stored but never read, so they change nothing, unlike the
     * Kuaishou SDK, which applies them to video playback.
     */
    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
        this.videoPlayConfig = config;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render(AdRenderListener renderListener) {
        Context context = KsAdSDK.getContext();
        if (context == null) {
            renderListener.onAdRenderFailed(-1, "sdk not initialized");
            return;
        }
        renderListener.onAdRenderSuccess(getFeedView(context));
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = new PlaceholderAdView(context, title, "Close", () -> {
                if (listener != null) listener.onAdShow();
            }, () -> {
                if (listener != null) listener.onAdClicked();
            }, () -> {
                if (listener != null) listener.onDislikeClicked();
            });
        }
        return feedView;
    }
}
