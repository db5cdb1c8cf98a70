// Stand-in for the Sigmob ad SDK's reward video: loads the placeholder, plays it through (start, reward, end, close).
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import java.util.HashMap;

public class WindRewardVideoAd extends WindBaseAd {
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        super(request);
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener == null) return;
        listener.onRewardAdPreLoadSuccess(placementId);
        listener.onRewardAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindAdError error, String placementId) {
        if (listener != null) listener.onRewardAdLoadError(error, placementId);
    }

    public void show(HashMap<String, String> scene) {
        String placementId = request.getPlacementId();
        if (!isReady()) {
            if (listener != null) listener.onRewardAdPlayError(new WindAdError(600204, "ad not ready"), placementId);
            return;
        }
        ready = false;
        if (listener == null) return;
        // Start, a granted reward, end and close all fire at once; the real SDK sends them as the
        // ad plays and the user closes it.
        listener.onRewardAdPlayStart(placementId);
        listener.onRewardAdRewarded(new WindRewardInfo(true, new HashMap<>()), placementId);
        listener.onRewardAdPlayEnd(placementId);
        listener.onRewardAdClosed(placementId);
    }
}
