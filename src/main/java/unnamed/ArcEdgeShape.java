/*
 * Draws a corner as a straight cut from (0, r) to (r, 0), where r is size times fraction.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcEdgeShape extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath shapePath, float angle, float fraction, float size) {
        float radius = size * fraction;
        shapePath.reset(0.0f, radius, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0; e.g. size 20 and fraction 0.5 give a line from (0, 10)
        // to (10, 0).
        double sin = Math.sin(Math.toRadians(90.0d));
        double distance = radius;
        shapePath.lineTo((float) (sin * distance), (float) (Math.sin(Math.toRadians(0.0d)) * distance));
    }
}
