// Stand-in for the ToBid mediation SDK's loaded native ad: an express placeholder view with exposure, click and dislike.
package com.velrilio.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrilio.sdk.PlaceholderAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public class WMNativeAdData {

    public interface NativeAdInteractionListener {
        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface WMDislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public interface AppInfo {
        String getAppName();

        String getAppPackageName();

        long getAppPackageSize();

        String getAppVersion();

        String getDeveloperName();

        String getFunctionDescUrl();

        String getPermissionInfo();

        String getPermissionInfoUrl();

        String getPrivacyUrl();
    }

    public interface CustomizeVideo {
        String getVideoUrl();
    }

    private final Context context;
    private final AdInfo adInfo;
    private final int width;
    private final int height;
    private NativeAdInteractionListener interactionListener;
    private WMDislikeInteractionCallback dislikeCallback;
    private View expressView;
    private boolean exposed;
    private boolean paused;

    public WMNativeAdData(Context context, AdInfo adInfo, int width, int height) {
        this.context = context;
        this.adInfo = adInfo;
        this.width = width;
        this.height = height;
    }

    public boolean isExpressAd() {
        return true;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, WMDislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** Builds the placeholder; "Skip" opens the dislike choice and picks its first reason. */
    public void render() {
        expressView = PlaceholderAd.create(context, adInfo.getPlacementId(), () -> {
            if (interactionListener != null) interactionListener.onADClicked(adInfo);
        }, () -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "not interested", false);
            }
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed && interactionListener != null) {
                    exposed = true;
                    interactionListener.onADExposed(adInfo);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (interactionListener != null) interactionListener.onADRenderSuccess(adInfo, expressView, width, height);
    }

    public View getExpressAdView() {
        return expressView;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        if (expressView != null && expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        expressView = null;
        interactionListener = null;
        dislikeCallback = null;
    }
}
