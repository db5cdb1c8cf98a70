// Stand-in for the Meishu ad SDK's splash loader: a placeholder splash that, once shown in a container, reports
// present, exposure, one tick, time over and close.
package com.meishu.sdk.core.ad.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdEventListener;
import com.meishu.sdk.core.loader.PlaceholderAd;
import com.meishu.sdk.core.loader.PlaceholderLoader;

public class SplashAdLoader extends PlaceholderLoader<ISplashAd> {
    private final SplashAdEventListener listener;
    private final int timeoutMs;

    public SplashAdLoader(Context context, MsAdSlot slot, SplashAdEventListener listener, int timeoutMs) {
        super(slot, listener);
        this.listener = listener;
        this.timeoutMs = timeoutMs;
    }

    @Override
    protected ISplashAd newAd(AdEventListener<ISplashAd> events) {
        return new Splash(listener);
    }

    private static final class Splash extends PlaceholderAd implements ISplashAd {
        private final SplashAdEventListener events;

        Splash(SplashAdEventListener events) {
            super(events);
            this.events = events;
        }

        @Override
        public void showAd(ViewGroup container) {
            if (!isAdValid()) return;
            View view = new View(container.getContext());
            container.addView(view);
            events.onAdPresent(this);
            events.onAdExposure();
            events.onAdTick(0L);
            events.onAdTimeOver(this);
            container.removeView(view);
            events.onAdClosed();
            destroy();
        }
    }
}
