/*
 * Builds one rounded corner whose radius is size scaled by interpolation: the path starts at (0,
 * radius), gets a 90-degree arc from 180 degrees inside the square from the origin to twice the
 * radius, plus a matching shadow, and then stores where the arc ends.
 */
package unnamed;

public final class CornerArcPath extends CommonUtils2 {
    @Override
    public final void buildCorner(PathBuilder path, float interpolation, float size) {
        float radius = size * interpolation;
        path.start(0.0F, radius, 180.0F, 90.0F);
        float diameter = radius * 2.0F;
        // quarter arc sweeping from the left edge up to the top
        ArcSegment arc = new ArcSegment(0.0F, 0.0F, diameter, diameter);
        arc.startAngle = 180.0F;
        arc.sweepAngle = 90.0F;
        path.operations.add(arc);
        ArcShadow shadow = new ArcShadow(arc);
        path.turnTo(180.0F);
        path.shadowOperations.add(shadow);
        path.currentAngle = 270.0F;
        // For radius 5: diameter 10, center 5, half-diameter 5, so cos 270 gives endX 5 and sin
        // 270 gives endY -5 + 5 = 0, the top of the arc.
        float center = (0.0F + diameter) * 0.5F;
        float halfDiameter = (diameter - 0.0F) / 2.0F;
        path.endX = (float) Math.cos(Math.toRadians(270.0)) * halfDiameter + center;
        path.endY = halfDiameter * (float) Math.sin(Math.toRadians(270.0)) + center;
    }
}
