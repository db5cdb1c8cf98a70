// Stand-in for the ToBid mediation SDK's splash ad: the waterfall's splash adapter loads the ad and shows it in the
// container; its load, show, click and close reports reach the listener.
package com.velrilio.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.velrilio.sdk.Waterfall;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.AdInfo;

import java.util.Collections;

public class WMSplashAd {
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WMSplashAdListener listener;
    private WMCustomSplashAdapter adapter;
    private ViewGroup container;
    private boolean closed;

    public WMSplashAd(Activity activity, WMSplashAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void setSplashAdListener(WMSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public void loadAdAndShow(ViewGroup container) {
        String placementId = request.getPlacementId();
        this.container = container;
        main.post(() -> {
            if (listener == null) return;
            WindMillError error = Waterfall.loadError(placementId);
            if (error != null) {
                listener.onSplashAdFailToLoad(error, placementId);
                return;
            }
            adapter = Waterfall.adapter(Waterfall.SPLASH, activity, this::onAdapterEvent);
            adapter.loadAd(activity, Collections.emptyMap(), Waterfall.serverExtra(placementId));
        });
    }

    private void onAdapterEvent(WMCustomBaseAdapter source, String event, Object... args) {
        WMSplashAdListener l = listener;
        if (l == null || closed) return;
        String placementId = request.getPlacementId();
        AdInfo info = new AdInfo(placementId, Waterfall.NETWORK, "0");
        switch (event) {
            case "callLoadSuccess":
                l.onSplashAdSuccessLoad(placementId);
                if (container == null || activity.isFinishing()) {
                    l.onSplashAdFailToPresent(new WindMillError(600104, "container unavailable"), placementId);
                } else if (listener != null) {
                    adapter.showAd(container, Collections.emptyMap());
                }
                break;
            case "callLoadFail":
                l.onSplashAdFailToLoad(Waterfall.error(args[0]), placementId);
                break;
            case "callSplashAdShow":
                l.onSplashAdSuccessPresent(info);
                break;
            case "callSplashAdShowError":
                l.onSplashAdFailToPresent(Waterfall.error(args[0]), placementId);
                break;
            case "callSplashAdClick":
                l.onSplashAdClicked(info);
                break;
            case "callSplashAdClosed":
            case "callSplashAdSkipped":
                closed = true;
                l.onSplashClosed(info);
                break;
            default:
                break;
        }
    }

    public void destroy() {
        closed = true;
        main.removeCallbacksAndMessages(null);
        if (adapter != null) adapter.destroyAd();
        listener = null;
    }
}
