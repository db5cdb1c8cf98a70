// Stand-in for the Sigmob ad SDK: what its loaded ads share; the placeholder loads at once, bidding notices are kept.
package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class WindBaseAd {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final WindAdRequest request;
    protected volatile boolean ready;
    protected volatile boolean destroyed;
    private int bidFloor;
    private String currency;
    public Map<String, Object> lastBiddingNotice;
    public Boolean lastBiddingWin;

    protected WindBaseAd(WindAdRequest request) {
        this.request = request;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /** The stand-in bids the floor it was given. */
    public String getEcpm() {
        // Returns the floor, whereas the SDK reports the loaded ad's price.
        return String.valueOf(bidFloor);
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public Map<String, String> getSaasOptions() {
        return new HashMap<>();
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        lastBiddingWin = true;
        lastBiddingNotice = info;
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        lastBiddingWin = false;
        lastBiddingNotice = info;
    }

    /**
     * The bid response is ignored here; the SDK would load the ad it describes.
     */
    public void loadAd(String bidResponse) {
        loadAd();
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> onLoadError(new WindAdError(600202, "placementId is empty"), placementId));
            return;
        }
        main.post(() -> {
            if (destroyed) return;
            ready = true;
            onLoaded(placementId);
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }

    protected abstract void onLoaded(String placementId);

    protected abstract void onLoadError(WindAdError error, String placementId);
}
