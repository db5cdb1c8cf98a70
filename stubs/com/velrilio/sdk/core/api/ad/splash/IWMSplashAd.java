// Stand-in for the ToBid core plugin's API: the splash ad that the core hands out.
package com.velrilio.sdk.core.api.ad.splash;

public interface IWMSplashAd {
}
