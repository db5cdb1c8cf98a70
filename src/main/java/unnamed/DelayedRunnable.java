package unnamed;

import com.brivelix.yuehome.SplashActivity;

/**
 * The splash page's delayed exits: kind 0 is the ad load timeout, 1 the end of the extended
 * display after a click, 2 the retry; each leaves the splash page as a plain (not clicked) exit.
 */
public final class DelayedRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public DelayedRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.activity.tryFinish(false);
    }
}
