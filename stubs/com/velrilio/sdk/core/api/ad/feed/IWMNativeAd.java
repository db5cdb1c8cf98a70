// Stand-in for the ToBid core plugin's API: the native ad that the core hands out.
package com.velrilio.sdk.core.api.ad.feed;

public interface IWMNativeAd {
}
