/*
 * Tap handling for a zoomable ImageView driven by a ZoomAttacher. A double tap cycles the scale
 * from below medium to medium, then to maximum, then back to minimum, always centred on the tap
 * point. A confirmed single tap fires the attacher's click listener, refreshes its matrix and
 * display rectangle and reports whether the tap landed on the drawn image.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class PhotoViewGestureListener implements GestureDetector.OnDoubleTapListener {

    public final ZoomAttacher photoViewAttacher;

    public PhotoViewGestureListener(ZoomAttacher photoViewAttacher) {
        this.photoViewAttacher = photoViewAttacher;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        ZoomAttacher attacher = this.photoViewAttacher;
        try {
            float scale = attacher.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // With minimum 1, medium 1.75 and maximum 3, for example, a scale of 1 goes to 1.75, a
            // scale of 1.75 goes to 3, and a scale of 3 goes back to 1.
            if (scale < attacher.mediumScale) {
                attacher.setScale(attacher.mediumScale, x, y, true);
                return true;
            }
            if (scale >= attacher.mediumScale && scale < attacher.maximumScale) {
                attacher.setScale(attacher.maximumScale, x, y, true);
                return true;
            }
            attacher.setScale(attacher.minimumScale, x, y, true);
            return true;
        } catch (ArrayIndexOutOfBoundsException e) {
            return true;
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ZoomAttacher attacher = this.photoViewAttacher;
        ImageView imageView = attacher.imageView;

        View.OnClickListener onClickListener = attacher.onClickListener;
        // The click listener fires before the hit test, so it runs even for taps outside the
        // image.
        if (onClickListener != null) {
            onClickListener.onClick(imageView);
        }

        attacher.refreshMatrix();

        Matrix matrix = attacher.getDisplayMatrix();
        // displayRect is the attacher's own field and is overwritten in place with the drawable
        // bounds mapped through the display matrix.
        RectF rectF = attacher.displayRect;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            rectF.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        } else {
            // With no drawable there is no rectangle to hit, so the tap is not consumed.
            rectF = null;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        ScrollLayout scrollLayout = attacher.scrollLayout;
        if (scrollLayout != null) {
            scrollLayout.refresh();
        }
        // The tap is consumed only when it falls inside the mapped image bounds.
        if (rectF != null && rectF.contains(x, y)) {
            rectF.width();
            rectF.height();
            return true;
        }
        return false;
    }
}
