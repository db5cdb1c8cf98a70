/*
 * Base for painters that draw an EdgeShadowRenderer onto a Canvas with a matrix and alpha.
 * TEMP_MATRIX is a single instance shared by all subclasses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class CanvasDrawer {
    public final Matrix matrix = new Matrix();
    public static final Matrix TEMP_MATRIX = new Matrix();

    public abstract void draw(Matrix matrix, EdgeShadowRenderer data, int alpha, Canvas canvas);
}
