// Stand-in for the ToBid mediation SDK's native loader: the waterfall's native adapter loads the ads (an express ad in
// the size asked for); each ad data it hands over is wrapped for the host.
package com.velrilio.sdk.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.Waterfall;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WMNativeAd {
    private final Context context;
    private final WMNativeAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<WMNativeAdData> ads = new ArrayList<>();
    private final int width;
    private final int height;
    private WMCustomNativeAdapter adapter;
    private WMNativeAdLoadListener listener;
    private boolean destroyed;

    public WMNativeAd(Context context, WMNativeAdRequest request, int width, int height) {
        this.context = context;
        this.request = request;
        this.width = width;
        this.height = height;
    }

    public void loadAd(WMNativeAdLoadListener listener) {
        String placementId = request.getPlacementId();
        this.listener = listener;
        main.post(() -> {
            if (destroyed) return;
            WindMillError error = Waterfall.loadError(placementId);
            if (error != null) {
                listener.onError(error, placementId);
                return;
            }
            adapter = Waterfall.adapter(Waterfall.NATIVE, context, this::onAdapterEvent);
            adapter.bindNative(0, 1, Math.max(1, request.getAdCount()));
            Map<String, Object> localExtra = new HashMap<>();
            localExtra.put("ad_key_width", width);
            localExtra.put("ad_key_height", height);
            adapter.loadAd(context, localExtra, Waterfall.serverExtra(placementId));
        });
    }

    private void onAdapterEvent(WMCustomBaseAdapter source, String event, Object... args) {
        String placementId = request.getPlacementId();
        if (destroyed) return;
        if ("callLoadFail".equals(event)) {
            listener.onError(Waterfall.error(args[0]), placementId);
        } else if ("callLoadSuccess".equals(event) && args.length > 0) {
            ads.clear();
            for (Object data : (List<?>) args[0]) {
                ads.add(new WMNativeAdData((WMCustomNativeAdData) data, new AdInfo(placementId, Waterfall.NETWORK, "0")));
            }
            listener.onFeedAdLoad(placementId);
        }
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return new ArrayList<>(ads);
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        for (WMNativeAdData ad : ads) ad.destroy();
        ads.clear();
        if (adapter != null) adapter.destroyAd();
    }
}
