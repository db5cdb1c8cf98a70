// Stand-in for the Meishu ad SDK's splash callbacks.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdEventListener;

public interface SplashAdEventListener extends AdEventListener<ISplashAd> {
    void onAdPresent(ISplashAd ad);

    void onAdSkip(ISplashAd ad);

    void onAdTick(long millisLeft);

    void onAdTimeOver(ISplashAd ad);
}
