/*
 * Static pass-throughs to Android window, insets-animation and activity-manager calls, plus a noop
 * that does nothing.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowHelper {
    public static void noop() {}

    public static void setDecorFitsSystemWindows(Window window) {
        // Always passes true.
        window.setDecorFitsSystemWindows(true);
    }

    public static WindowInsetsAnimation.Bounds newInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager manager) {
        // A null package, pid 0 and max 0 request exit reasons for every process of this app, with
        // no count limit.
        List ags = manager.getHistoricalProcessExitReasons(null, 0, 0);
        return ags;
    }
}
