/*
 * Mutable holder for a style sheet and four style values, with two shared FrameCache keys built
 * from fixed strings.
 */
package unnamed;

public final class ShapeStyle {
    public static final FrameCache efKey = FrameCache.of("ef");
    public static final FrameCache nameValueKeys = FrameCache.of("nm", "v");
    public StyleSheet sheet;
    public StyleValue fill;
    public StyleValue stroke;
    public StyleValue opacity;
    public StyleValue clip;
}
