// Stand-in for the ToBid plugin API: the loaded core plugin and the ad objects it hands out.
package com.velrilio.sdk.host;

import com.velrilio.sdk.core.api.IQuickAppCheck;
import com.velrilio.sdk.core.api.IWindMillSDK;
import com.velrilio.sdk.core.api.ad.banner.IWMBannerAd;
import com.velrilio.sdk.core.api.ad.feed.IWMNativeAd;
import com.velrilio.sdk.core.api.ad.interstitial.IWMInterstitialAd;
import com.velrilio.sdk.core.api.ad.reward.IWMRewardAd;
import com.velrilio.sdk.core.api.ad.splash.IWMSplashAd;

import java.util.Map;

public interface ICore extends IPlugin {
    IWMSplashAd getWMSplash();

    IWMInterstitialAd getWMInterstitial();

    IWMRewardAd getWMReward();

    IWMBannerAd getWMBanner();

    IWMNativeAd getWMNative();

    IQuickAppCheck getQuickAppCheck();

    IWindMillSDK getWMSdk();

    void report(String event, Map<String, String> extras);
}
