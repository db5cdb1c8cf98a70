// Stand-in for the ToBid core plugin's API: the banner ad object the core hands the banner view.
package com.velrilio.sdk.core.api.ad.banner;

import android.app.Activity;
import android.view.View;

import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.banner.WMBannerRefreshListener;
import com.velrilio.sdk.banner.WMBannerTransferListener;
import com.velrilio.sdk.models.AdInfo;

import java.util.List;

public interface IWMBannerAd {
    void setAdSlot(WindMillAdRequest adSlot);

    void setBannerAdListener(WMBannerTransferListener listener);

    void setBannerRefreshListener(WMBannerRefreshListener listener);

    void setActivity(Activity activity);

    void loadAd();

    boolean isReady();

    AdInfo getAdInfo();

    List<AdInfo> checkValidAdCaches();

    boolean unableAnimation(View view);

    boolean needInVisible(View view);

    void visibleChange(boolean visible, View view);

    String getLoadFailMessages();

    void destroy();
}
