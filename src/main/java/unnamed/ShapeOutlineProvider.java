/*
 * Supplies a ShapeableImageView's outline from a ShapeModelDrawable kept in the view's field z.
 * The drawable is built from field A on first use and sized to field t, rounded into a reused
 * Rect. While A is null, the outline is left untouched.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final ShapeableImageView imageView;
    /**
     * Reused on every call, so getOutline allocates no new Rect.
     */
    public final Rect outlineBounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.imageView;
        if (imageView.A == null) {
            return;
        }
        if (imageView.z == null) {
            imageView.z = new ShapeModelDrawable(imageView.A);
        }
        imageView.t.round(this.outlineBounds);
        imageView.z.setBounds(this.outlineBounds);
        imageView.z.getOutline(outline);
    }
}
