package unnamed;

/**
 * One ripple ring: its colour, the alpha it starts at, its stroke width in pixels and how long
 * after the cycle start it begins to grow.
 */
public final class Ring {
    public final int color;
    public final int alpha;
    public final float strokeWidth;
    public final long delayMs;

    public Ring(int color, int alpha, float strokeWidth, long delayMs) {
        this.color = color;
        this.alpha = alpha;
        this.strokeWidth = strokeWidth;
        this.delayMs = delayMs;
    }
}
