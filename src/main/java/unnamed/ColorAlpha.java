package unnamed;

/**
 * Keeps an alpha value within 0..255.
 */
public final class ColorAlpha {

    private ColorAlpha() {
    }

    public static int clamp(int alpha) {
        return alpha < 0 ? 0 : Math.min(alpha, 255);
    }
}
