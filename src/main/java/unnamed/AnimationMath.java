package unnamed;

/** Interpolation helpers. */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static int lerpInt(float fraction, int start, int end) {
        return Math.round(fraction * (end - start)) + start;
    }

    /** Maps fraction from [fromStart, fromEnd] onto [start, end]; outside the range it clamps. */
    public static float lerpRange(float start, float end, float fromStart, float fromEnd, float fraction) {
        if (fraction <= fromStart) {
            return start;
        }
        if (fraction >= fromEnd) {
            return end;
        }
        return ((fraction - fromStart) / (fromEnd - fromStart)) * (end - start) + start;
    }
}
