// Stand-in for the Sigmob ad SDK's interstitial: loads the placeholder; a show is seen, then closed.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import java.util.HashMap;

public class WindNewInterstitialAd extends WindBaseAd {
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        super(request);
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener == null) return;
        listener.onInterstitialAdPreLoadSuccess(placementId);
        listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindAdError error, String placementId) {
        if (listener != null) listener.onInterstitialAdLoadError(error, placementId);
    }

    public void show(HashMap<String, String> scene) {
        String placementId = request.getPlacementId();
        if (!isReady()) {
            if (listener != null) listener.onInterstitialAdShowError(new WindAdError(600204, "ad not ready"), placementId);
            return;
        }
        ready = false;
        if (listener == null) return;
        // Show and close fire back to back, with no click; the real SDK closes only when the user
        // dismisses the ad.
        listener.onInterstitialAdShow(placementId);
        listener.onInterstitialAdClosed(placementId);
    }
}
