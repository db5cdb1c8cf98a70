/*
 * Drives the pull-to-refresh layout with made-up touch sequences under Robolectric and checks when
 * it asks for a refresh. layoutWithContent builds a laid-out layout holding one child, and pull
 * feeds it a down event, ten evenly spaced moves and an up event. The tests then read the
 * listener's call count, the state and the header offset. A refresh is ended from the test by
 * switching to Settling and animating the header to 0, then running the main looper forward so the
 * animation can finish.
 */
package com.brivelix.kit.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.RefreshState;

/**
 * The home and earn tabs' pull-to-refresh: a long pull asks the page to refresh, a short one does
 * not, and a finished refresh (Settling, header back to 0) ends Idle through RefreshSettleListener.
 */
@RunWith(RobolectricTestRunner.class)
public class KitRefreshLoadLayoutTest {

    /**
     * The layout gets one child and an exact 400 by 800 measure and layout, so the pull runs
     * against a sized view with content, as it would on screen.
     */
    private static KitRefreshLoadLayout layoutWithContent() {
        KitRefreshLoadLayout layout = new KitRefreshLoadLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        return layout;
    }

    /**
     * Each move adds a tenth of distance, 16 ms apart. A 600 pull goes to y 160, 220, and so on up
     * to 700, and the up lands at 100 + distance. x stays at 200, so the gesture is purely
     * vertical.
     */
    private static void pull(KitRefreshLoadLayout layout, float distance) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200f, 100f, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16L, MotionEvent.ACTION_MOVE, 200f, 100f + distance * step / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 200L, MotionEvent.ACTION_UP, 200f, 100f + distance, 0));
    }

    @Test
    public void longPullRefreshesAndFinishedRefreshSettlesToIdle() {
        KitRefreshLoadLayout layout = layoutWithContent();
        AtomicInteger refreshes = new AtomicInteger();
        layout.setOnRefreshLoadListener(refreshes::incrementAndGet);

        pull(layout, 600f);

        assertEquals(1, refreshes.get());
        assertEquals(RefreshState.Refreshing, layout.getState());

        // The page ends the refresh the way HomeFragment and EarnFragment do.
        layout.changeState(RefreshState.Settling);
        layout.animateHeaderTo(0);
        // One second of looper time lets the header animation run to its end, so the settle
        // callback can move the state to Idle before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(RefreshState.Idle, layout.getState());
        assertEquals(0, layout.getHeaderOffset());
    }

    @Test
    public void shortOrDisabledPullDoesNotRefresh() {
        KitRefreshLoadLayout layout = layoutWithContent();
        AtomicInteger refreshes = new AtomicInteger();
        layout.setOnRefreshLoadListener(refreshes::incrementAndGet);

        // A 60 px pull should fall short of the threshold that a 600 px pull passes. The looper is
        // idled so any return animation finishes before the state is checked.
        pull(layout, 60f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, refreshes.get());
        assertEquals(RefreshState.Idle, layout.getState());

        // With refresh turned off, the same 600 px pull that refreshed in the other test must
        // neither call the listener nor move the header off 0.
        layout.setRefreshEnabled(false);
        pull(layout, 600f);
        assertEquals(0, refreshes.get());
        assertFalse(layout.getState() == RefreshState.Refreshing);
        assertTrue(layout.getHeaderOffset() == 0);
    }
}
