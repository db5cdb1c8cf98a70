/*
 * Mutable shape description made of a current point, a closed flag and its own copy of the curve
 * list.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {

    public PointF currentPoint;

    public boolean closed;
    public final ArrayList curves;
    public ShapeData(PointF initialPoint, boolean closed, List curves) {
        this.currentPoint = initialPoint;
        this.closed = closed;
        // Copied, so later changes to the caller's list don't reach this shape.
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        curves = new ArrayList<>();
    }

    public final void setCurrentPoint(float x, float y) {
        if (currentPoint == null) {
            currentPoint = new PointF();
        }
        // Updates the existing PointF in place, which also changes a point object that was passed
        // to the constructor.
        currentPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return StringConcat.appendAndFinish(new StringBuilder("ShapeData{numCurves=").append(curves.size()).append("closed="), closed, '}');
    }
}
