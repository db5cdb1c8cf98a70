// Stand-in for the ToBid core plugin's API: the interstitial ad that the core hands out.
package com.velrilio.sdk.core.api.ad.interstitial;

public interface IWMInterstitialAd {
}
