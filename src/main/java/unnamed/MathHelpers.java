package unnamed;

/** Interpolation helper: from + (to - from) * factor. */
public final class MathHelpers {
    private MathHelpers() {
    }

    public static double scaleAdd(double to, double from, double factor, double base) {
        return (to - from) * factor + base;
    }
}
