// Stand-in for the ToBid SDK: what the core's banner reports back to the banner view.
package com.velrilio.sdk.banner;

import android.view.View;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public interface WMBannerTransferListener {
    void onAdLoadSuccess(View bannerView, String placementId);

    void onAdLoadError(WindMillError error, String placementId);

    void onAdClicked(AdInfo info);

    void onAdShown(AdInfo info);

    void onAdClosed(AdInfo info);

    void onAdAutoRefreshed(AdInfo info, View bannerView);

    void onAdAutoRefreshFail(WindMillError error, String placementId);
}
