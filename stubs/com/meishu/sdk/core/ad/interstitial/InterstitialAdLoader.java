// Stand-in for the Meishu ad SDK's interstitial loader.
package com.meishu.sdk.core.ad.interstitial;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdEventListener;
import com.meishu.sdk.core.loader.PlaceholderLoader;

public class InterstitialAdLoader extends PlaceholderLoader<InterstitialAd> {
    public InterstitialAdLoader(Context context, MsAdSlot slot, InterstitialAdEventListener listener) {
        super(slot, listener);
    }

    @Override
    protected InterstitialAd newAd(AdEventListener<InterstitialAd> events) {
        return new InterstitialAd(events);
    }
}
