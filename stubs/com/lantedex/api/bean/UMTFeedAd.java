// Stand-in for the UBiX (UMT) ad SDK's feed ad: registering it into a view places a placeholder creative
// (express ads after render); its show, click and close (the "ad_close" view) are reported.
package com.lantedex.api.bean;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lantedex.common.interfaces.BannerAdnCallback;
import com.lantedex.feed.api.UMTFeedAdView;

public class UMTFeedAd extends UMTBaseAd implements BannerAdnCallback {
    private final boolean expressAd;
    private final UMTFeedMaterial material;
    private boolean rendered;
    private boolean videoMute;
    private UMTFeedEventListener eventListener;
    private UMTFeedVideoAdListener videoListener;
    private UMTFeedDownloadAdListener downloadListener;
    private UMTDislikeListener dislikeListener;
    private UMTFeedRenderListener renderListener;

    public UMTFeedAd(long ecpm, boolean expressAd, UMTFeedMaterial material) {
        super(ecpm);
        this.expressAd = expressAd;
        this.material = material;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    public UMTFeedMaterial getMaterial() {
        return material;
    }

    public int getExpressAdMaterialType() {
        return material.getAdPatternType();
    }

    public void setFeedEventListener(UMTFeedEventListener listener) {
        this.eventListener = listener;
    }

    public void setFeedVideoAdListener(UMTFeedVideoAdListener listener) {
        this.videoListener = listener;
    }

    public void setFeedDownloadAdListener(UMTFeedDownloadAdListener listener) {
        this.downloadListener = listener;
    }

    public void setDislikeInteractionListener(UMTDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void setFeedExpressRenderListener(UMTFeedRenderListener listener) {
        this.renderListener = listener;
    }

    /** Express ads draw their own creative: rendering succeeds while the ad is valid. */
    public void render() {
        if (isValid() == AdnReadyStatus.ADN_NOT_READY) {
            if (renderListener != null) renderListener.onAdRenderFail(new UMTErrorInfo("-2", "ad not ready", ""));
            return;
        }
        rendered = true;
        if (renderListener != null) renderListener.onAdRenderSucc();
    }

    /**
     * Binds the ad to its view. An express ad puts its creative into the view; a self-rendered one
     * uses the host's views in the container. The click views report clicks, the close view a dislike.
     */
    public void register(Activity activity, UMTFeedAdView view, ViewGroup container, UMTFeedExtraInfo extraInfo) {
        if (view == null || (expressAd && !rendered) || !markShown()) {
            if (eventListener != null) eventListener.onShowError(new UMTErrorInfo("-2", "ad not ready", ""));
            return;
        }
        View.OnClickListener click = v -> {
            if (eventListener != null) eventListener.onAdClick();
        };
        view.removeAllViews();
        if (container != null) {
            view.addView(container, new FrameLayout.LayoutParams(-1, -1));
        } else {
            view.addView(creative(view, click), new FrameLayout.LayoutParams(-1, -1));
        }
        if (extraInfo != null) {
            if (extraInfo.getClickViewList() != null) for (View v : extraInfo.getClickViewList()) v.setOnClickListener(click);
            if (extraInfo.getCreativeClickViewList() != null) for (View v : extraInfo.getCreativeClickViewList()) v.setOnClickListener(click);
            if (extraInfo.getCloseView() != null) extraInfo.getCloseView().setOnClickListener(v -> dislike(view));
        }
        if (eventListener != null) eventListener.onAdShow();
    }

    private View creative(UMTFeedAdView view, View.OnClickListener click) {
        FrameLayout panel = new FrameLayout(view.getContext());
        fillPlaceholder(panel, material.getTitle(), "Close", click, v -> dislike(view));
        return panel;
    }

    /** The placeholder's dislike offers one reason and takes it at once. */
    private void dislike(UMTFeedAdView view) {
        if (dislikeListener != null) {
            dislikeListener.onShow();
            dislikeListener.onSelected(0, "not interested", 0);
        }
        view.removeAllViews();
    }

    public void setVideoMute(boolean mute) {
        this.videoMute = mute;
    }

    /** The placeholder creative has no video, so the video controls have nothing to play. */
    public void startVideo() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void stopVideo() {
    }
}
