// Stand-in for the Meishu ad SDK's interstitial ad (a placeholder).
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.loader.AdEventListener;
import com.meishu.sdk.core.loader.PlaceholderAd;

public class InterstitialAd extends PlaceholderAd {
    InterstitialAd(AdEventListener<InterstitialAd> events) {
        super(events);
    }
}
