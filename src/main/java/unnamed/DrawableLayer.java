/*
 * Layer contract: map its bounds through a matrix, optionally including parent transforms, and
 * draw onto a canvas.
 */
package unnamed;

import com.airbnb.lottie.utils.DropShadow;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableLayer extends ChangeListener {
    void mapBounds(RectF rectF, Matrix matrix, boolean applyParents);

    void draw(Canvas canvas, Matrix matrix, int i, DropShadow state);
}
