// Stand-in for the ToBid mediation SDK's reward video: loads a placeholder, plays it (start -> end -> reward) and closes on its close button.
package com.velrilio.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velrilio.sdk.PlaceholderAd;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.HashMap;

public class WMRewardAd {
    /** How long the placeholder video plays before it ends and grants the reward. */
    public static long playMillis = 3000L;

    private final Activity activity;
    private final WMRewardAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WMRewardAdListener listener;
    private View adView;
    private boolean ready;
    private boolean closed;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        main.post(() -> {
            if (listener == null) return;
            if (!WindMillAd.sharedAds().isInit()) {
                listener.onVideoAdLoadError(new WindMillError(600100, "sdk not init"), placementId);
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onVideoAdLoadError(new WindMillError(600201, "placementId is empty"), placementId);
                return;
            }
            ready = true;
            listener.onVideoAdLoadSuccess(placementId);
        });
    }

    /** Shows the video over the activity's content; the reward comes when it has played to its end. */
    public void show(Activity host, HashMap<String, String> options) {
        String placementId = request.getPlacementId();
        Activity shown = host != null ? host : activity;
        if (!ready || shown == null || shown.isFinishing()) {
            if (listener != null) listener.onVideoAdPlayError(new WindMillError(600104, "ad not ready"), placementId);
            return;
        }
        ready = false;
        AdInfo info = new AdInfo(placementId, "placeholder", "0");
        adView = PlaceholderAd.create(shown, placementId,
                () -> { if (!closed && listener != null) listener.onVideoAdClicked(info); },
                () -> close(info));
        ((ViewGroup) shown.findViewById(android.R.id.content)).addView(adView, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onVideoAdPlayStart(info);
        main.postDelayed(() -> {
            if (closed || listener == null) return;
            listener.onVideoAdPlayEnd(info);
            listener.onVideoRewarded(info, new WMRewardInfo(true, request.getUserId()));
        }, playMillis);
    }

    private void close(AdInfo info) {
        if (closed) return;
        closed = true;
        main.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        if (listener != null) listener.onVideoAdClosed(info);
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
