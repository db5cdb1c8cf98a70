/*
 * Describes a gradient by its colors and two points on the line y = n3, at x = n and x = n2.
 * Equality and hashing use only key, so configs with the same key are equal whatever their colors.
 */
package unnamed;

public final class GradientConfig {

    public final int key;
    public final int[] colors;
    public final FloatPoint[] stops;

    public GradientConfig(final int key, final int n, final int n2, final int n3, final int[] colors) {
        this.key = key;
        this.colors = colors;
        final float n4 = (float)n3;
        this.stops = new FloatPoint[] { new FloatPoint((float)n, n4), new FloatPoint((float)n2, n4) };
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof GradientConfig && this.key == ((GradientConfig)o).key;
    }

    @Override
    public final int hashCode() {
        return this.key;
    }
}
