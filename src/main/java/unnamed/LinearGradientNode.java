/*
 * Linear gradient element with the tag linearGradient, adding start and end coordinates on both
 * axes.
 */
package unnamed;

public final class LinearGradientNode extends GradientBase {
    public Length startX;
    public Length endX;
    public Length startY;
    public Length endY;

    @Override
    public final String getTagName() {
        return "linearGradient";
    }
}
