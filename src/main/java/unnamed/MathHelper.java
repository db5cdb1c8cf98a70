package unnamed;

/**
 * Float helpers for path trimming, star shapes and zoom animation.
 */
public final class MathHelper {
    private MathHelper() {
    }

    /** Floor modulo on floats: the result has the sign of y, e.g. floorMod(-10, 100) is 90. */
    public static float floorMod(float x, float y) {
        return x - y * (float) Math.floor(x / y);
    }

    /** (to - from) * fraction + base; with base == from this moves from "from" toward "to". */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    public static float mapRange(float to, float from, float fraction, float base) {
        return interpolate(to, from, fraction, base);
    }
}
