// Stand-in for the GDT ad SDK's reward video: loads the placeholder, plays it through (show, expose, reward, complete, close).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private static final long VALID_MS = 30 * 60 * 1000L;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final RewardVideoADListener listener;
    private final String bidResponse;
    private LoadAdParams loadAdParams;
    private ServerSideVerificationOptions verificationOptions;
    private DownloadConfirmListener downloadConfirmListener;
    private int bidEcpm;
    private boolean loaded;
    private boolean shown;
    private long expiresAt;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, placementId, listener, volumeOn, null);
    }

    /**
     * Ignores context and volumeOn, and loading never uses bidResponse, unlike the SDK.
     */
    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn, String bidResponse) {
        this.placementId = placementId;
        this.listener = listener;
        this.bidResponse = bidResponse;
    }

    public void setLoadAdParams(LoadAdParams params) {
        this.loadAdParams = params;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void setBidECPM(int ecpm) {
        this.bidEcpm = ecpm;
    }

    /** The stand-in bids the price it was told, 0 until then. */
    public int getECPM() {
        // Returns the value given to setBidECPM, whereas the SDK reports the loaded ad's own
        // price.
        return bidEcpm;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("request_id", placementId + ":" + expiresAt);
        return extra;
    }

    public void loadAD() {
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> listener.onError(new AdError(4001, "placement id is empty")));
            return;
        }
        main.post(() -> {
            loaded = true;
            shown = false;
            expiresAt = SystemClock.elapsedRealtime() + VALID_MS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && SystemClock.elapsedRealtime() < expiresAt;
    }

    public void showAD(Activity activity) {
        if (!isValid() || shown) {
            listener.onError(new AdError(4014, "ad not ready"));
            return;
        }
        // Fires every callback at once and opens no activity, unlike the SDK, which plays the
        // video first.
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        Map<String, Object> reward = new HashMap<>();
        if (verificationOptions != null && verificationOptions.userId != null) {
            reward.put("userId", verificationOptions.userId);
        }
        listener.onReward(reward);
        listener.onVideoComplete();
        listener.onADClose();
    }
}
