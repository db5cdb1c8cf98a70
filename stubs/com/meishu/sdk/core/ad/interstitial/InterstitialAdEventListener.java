// Stand-in for the Meishu ad SDK's interstitial callbacks.
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.loader.AdEventListener;

public interface InterstitialAdEventListener extends AdEventListener<InterstitialAd> {
}
