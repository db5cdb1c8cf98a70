// Stand-in for the ToBid mediation SDK's splash ad: loads a placeholder creative into the container (load -> present -> click/close).
package com.velrilio.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velrilio.sdk.PlaceholderAd;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public class WMSplashAd {
    /** How long the placeholder stays on screen before it closes by itself. */
    public static long displayMillis = 5000L;

    private final Activity activity;
    private final WMSplashAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WMSplashAdListener listener;
    private View adView;
    private boolean ready;
    private boolean closed;

    public WMSplashAd(Activity activity, WMSplashAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void setSplashAdListener(WMSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAdAndShow(ViewGroup container) {
        String placementId = request.getPlacementId();
        main.post(() -> {
            if (listener == null) return;
            if (!WindMillAd.sharedAds().isInit()) {
                listener.onSplashAdFailToLoad(new WindMillError(600100, "sdk not init"), placementId);
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onSplashAdFailToLoad(new WindMillError(600201, "placementId is empty"), placementId);
                return;
            }
            AdInfo info = new AdInfo(placementId, "placeholder", "0");
            ready = true;
            listener.onSplashAdSuccessLoad(placementId);
            if (container == null || activity.isFinishing()) {
                listener.onSplashAdFailToPresent(new WindMillError(600104, "container unavailable"), placementId);
                return;
            }
            adView = PlaceholderAd.create(activity, placementId,
                    () -> { if (!closed && listener != null) listener.onSplashAdClicked(info); },
                    () -> close(info));
            container.removeAllViews();
            container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
            ready = false;
            listener.onSplashAdSuccessPresent(info);
            main.postDelayed(() -> close(info), displayMillis);
        });
    }

    private void close(AdInfo info) {
        if (closed) return;
        closed = true;
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        if (listener != null) listener.onSplashClosed(info);
    }

    public void destroy() {
        closed = true;
        ready = false;
        main.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        adView = null;
        listener = null;
    }
}
