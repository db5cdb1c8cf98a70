package unnamed;

import android.graphics.RectF;

/** A corner size resolved against the bounds of the shape. */
public interface CornerSize {
    float a(RectF bounds);
}
