/*
 * Constant state that carries a RectF alongside the ShapeDrawableState data. The copy constructor
 * shares the same RectF object. newDrawable creates a BoundsDrawable, points it at this state and
 * invalidates it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectFDrawable extends ShapeDrawableState {
    public final RectF bounds;

    public RectFDrawable(RectFDrawable other) {
        super(other);
        bounds = other.bounds;
    }

    public RectFDrawable(ShapeModel constantState, RectF bounds) {
        super(constantState);
        this.bounds = bounds;
    }

    @Override
    public Drawable newDrawable() {
        BoundsDrawable drawable = new BoundsDrawable(this);
        drawable.drawableState = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
