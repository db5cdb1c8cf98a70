package unnamed;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Linear interpolation and the shared fast-out-slow-in curve used by text and inset animations.
 */
public final class LerpUtils {
    public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();

    private LerpUtils() {
    }

    /** start at fraction 0, end at fraction 1. */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** The same for whole-pixel ends, fraction first: 0 gives start, 1 gives end. */
    public static float lerp(float fraction, int start, int end) {
        return start + fraction * (end - start);
    }
}
