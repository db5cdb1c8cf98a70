package unnamed;

/**
 * Rounds a float to the nearest int, halves up.
 */
public final class Rounding {

    private Rounding() {
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
