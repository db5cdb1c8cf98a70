// Stand-in for the ToBid mediation SDK's native loader: one placeholder native ad per request once the SDK has started.
package com.velrilio.sdk.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    private final Context context;
    private final WMNativeAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<WMNativeAdData> ads = new ArrayList<>();
    private final int width;
    private final int height;
    private boolean destroyed;

    public WMNativeAd(Context context, WMNativeAdRequest request, int width, int height) {
        this.context = context;
        this.request = request;
        this.width = width;
        this.height = height;
    }

    public void loadAd(WMNativeAdLoadListener listener) {
        String placementId = request.getPlacementId();
        main.post(() -> {
            if (destroyed) return;
            if (!WindMillAd.sharedAds().isInit()) {
                listener.onError(new WindMillError(600100, "sdk not init"), placementId);
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(new WindMillError(600201, "placementId is empty"), placementId);
                return;
            }
            ads.clear();
            int count = Math.max(1, request.getAdCount());
            for (int i = 0; i < count; i++) {
                ads.add(new WMNativeAdData(context, new AdInfo(placementId, "placeholder", "0"), width, height));
            }
            listener.onFeedAdLoad(placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return new ArrayList<>(ads);
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        for (WMNativeAdData ad : ads) ad.destroy();
        ads.clear();
    }
}
