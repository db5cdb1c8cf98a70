/*
 * Holds one Bezier segment as a vertex and two control points, printed to two decimals.
 */
package unnamed;

import android.graphics.PointF;

public final class BezierSegment {
    public final PointF control1;
    public final PointF control2;

    public final PointF vertex;

    /**
     * All three points start at the origin.
     */
    public BezierSegment() {
        control1 = new PointF();
        control2 = new PointF();
        vertex = new PointF();
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[6];
        PointF pointF = vertex;
        objArr[0] = pointF.x;
        objArr[1] = pointF.y;
        PointF pointF2 = control1;
        objArr[2] = pointF2.x;
        objArr[3] = pointF2.y;
        PointF pointF3 = control2;
        objArr[4] = pointF3.x;
        objArr[5] = pointF3.y;
        // String.format uses the default locale, so the decimal separator can vary by device.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", objArr);
    }

    /**
     * Keeps the given PointF objects by reference, so later changes to them show through this
     * segment.
     */
    public BezierSegment(PointF control1, PointF control2, PointF point) {
        this.control1 = control1;
        this.control2 = control2;
        this.vertex = point;
    }
}
