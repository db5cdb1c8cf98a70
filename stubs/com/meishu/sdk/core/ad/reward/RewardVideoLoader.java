// Stand-in for the Meishu ad SDK's reward video loader: a ready placeholder video, cached at once.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdEventListener;
import com.meishu.sdk.core.loader.PlaceholderLoader;

public class RewardVideoLoader extends PlaceholderLoader<RewardVideoAd> {
    private final RewardAdEventListener listener;

    public RewardVideoLoader(Context context, MsAdSlot slot, RewardAdEventListener listener) {
        super(slot, listener);
        this.listener = listener;
    }

    @Override
    protected RewardVideoAd newAd(AdEventListener<RewardVideoAd> events) {
        return new RewardVideoAd(listener);
    }

    @Override
    protected void afterReady(RewardVideoAd ad) {
        listener.onVideoCached(ad);
    }
}
