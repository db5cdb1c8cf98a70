// Stand-in for the Sigmob ad SDK's self-rendered native ad loader: a load answers with one placeholder ad
// (title, description, no pictures), or the placement error.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import java.util.Collections;
import java.util.List;

public class WindNativeUnifiedAd extends WindBaseAd {
    public interface NativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);

        void onAdError(WindAdError error, String placementId);
    }

    private NativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        super(request);
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) {
            listener.onAdLoad(Collections.singletonList(
                    new WindNativeAdData("Sigmob placeholder ad", "A plain placeholder native ad", null, Collections.emptyList())), placementId);
        }
    }

    @Override
    protected void onLoadError(WindAdError error, String placementId) {
        if (listener != null) listener.onAdError(error, placementId);
    }
}
