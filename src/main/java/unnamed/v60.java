package unnamed;

import android.graphics.RectF;

/** A corner size resolved against the bounds of the shape. */
public interface v60 {
    float a(RectF bounds);
}
