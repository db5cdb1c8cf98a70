// Stand-in for the ToBid mediation SDK's reward video: the waterfall's reward adapter loads and plays the video; its
// load, show, click, complete, reward and close reports reach the listener.
package com.velrilio.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.Waterfall;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.AdInfo;

import java.util.Collections;
import java.util.HashMap;

public class WMRewardAd {
    private final Activity activity;
    private final WMRewardAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WMRewardAdListener listener;
    private WMCustomRewardAdapter adapter;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        main.post(() -> {
            if (listener == null) return;
            WindMillError error = Waterfall.loadError(placementId);
            if (error != null) {
                listener.onVideoAdLoadError(error, placementId);
                return;
            }
            adapter = Waterfall.adapter(Waterfall.REWARD, activity, this::onAdapterEvent);
            adapter.loadAd(activity, Collections.emptyMap(), Waterfall.serverExtra(placementId));
        });
    }

    /** The adapter plays the video over the activity; the reward comes when it has played to its end. */
    public void show(Activity host, HashMap<String, String> options) {
        Activity shown = host != null ? host : activity;
        if (!isReady() || shown == null || shown.isFinishing()) {
            if (listener != null) listener.onVideoAdPlayError(new WindMillError(600104, "ad not ready"), request.getPlacementId());
            return;
        }
        adapter.showAd(shown, options == null ? new HashMap<>() : options, Collections.emptyMap());
    }

    private void onAdapterEvent(WMCustomBaseAdapter source, String event, Object... args) {
        WMRewardAdListener l = listener;
        if (l == null) return;
        String placementId = request.getPlacementId();
        AdInfo info = new AdInfo(placementId, Waterfall.NETWORK, "0");
        switch (event) {
            case "callLoadSuccess":
                l.onVideoAdLoadSuccess(placementId);
                break;
            case "callLoadFail":
                l.onVideoAdLoadError(Waterfall.error(args[0]), placementId);
                break;
            case "callVideoAdShow":
                l.onVideoAdPlayStart(info);
                break;
            case "callVideoAdClick":
                l.onVideoAdClicked(info);
                break;
            case "callVideoAdPlayComplete":
                l.onVideoAdPlayEnd(info);
                break;
            case "callVideoAdReward":
                l.onVideoRewarded(info, new WMRewardInfo((Boolean) args[0], request.getUserId()));
                break;
            case "callVideoAdPlayError":
                l.onVideoAdPlayError(Waterfall.error(args[0]), placementId);
                break;
            case "callVideoAdClosed":
                l.onVideoAdClosed(info);
                break;
            default:
                break;
        }
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        if (adapter != null) adapter.destroyAd();
        listener = null;
    }
}
