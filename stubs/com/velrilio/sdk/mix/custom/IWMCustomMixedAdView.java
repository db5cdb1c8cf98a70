// Stand-in for the ToBid SDK: the app's own view for mixed-format ads.
package com.velrilio.sdk.mix.custom;

public interface IWMCustomMixedAdView {
}
