// Stand-in for the Meishu ad SDK's loaders: a load with a placement id gives one placeholder ad, without one an error.
package com.meishu.sdk.core.loader;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

public abstract class PlaceholderLoader<A> {
    private final MsAdSlot slot;
    private final AdEventListener<A> listener;
    private boolean destroyed;

    protected PlaceholderLoader(MsAdSlot slot, AdEventListener<A> listener) {
        this.slot = slot;
        this.listener = listener;
    }

    protected abstract A newAd(AdEventListener<A> listener);

    public void loadAd() {
        if (destroyed) return;
        String pid = slot == null ? null : slot.getPid();
        if (pid == null || pid.isEmpty()) {
            listener.onAdError(new AdErrorInfo(-1, "no placement id"));
            return;
        }
        A ad = newAd(listener);
        listener.onAdReady(ad);
        afterReady(ad);
    }

    /** Called after onAdReady with the same ad. */
    protected void afterReady(A ad) {
    }

    public void destroy() {
        destroyed = true;
    }
}
