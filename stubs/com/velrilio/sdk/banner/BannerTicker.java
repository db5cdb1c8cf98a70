// Stand-in for the ToBid SDK's banner ticker: calls tick() on the main thread every period until stopped.
package com.velrilio.sdk.banner;

import android.os.Handler;
import android.os.Looper;

public final class BannerTicker {
    public interface Tickable {
        void tick();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long periodMs;
    private Tickable target;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            Tickable t = target;
            if (t != null) {
                t.tick();
                handler.postDelayed(this, periodMs);
            }
        }
    };

    public BannerTicker(Tickable target, long periodMs) {
        this.periodMs = periodMs;
        restart(target);
    }

    public void restart(Tickable target) {
        stop();
        this.target = target;
        handler.postDelayed(loop, periodMs);
    }

    public void stop() {
        target = null;
        handler.removeCallbacks(loop);
    }
}
