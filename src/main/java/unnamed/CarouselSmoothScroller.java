/*
 * Smooth scroller for a CarouselLayoutManager that replaces the distance math of
 * LinearSmoothScroller with values taken from the layout manager. Each axis returns a minus the
 * value j gives for the view's adapter position, and the scroll direction also comes from the
 * layout manager. The x method needs m() to be true and the y method needs it to be false, so at
 * most one axis gets a nonzero delta.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // A null f or a false m() gives no horizontal movement, and the snap preference argument i
        // is ignored.
        if (carouselLayoutManager.f == null || !carouselLayoutManager.m()) {
            return 0;
        }
        int position = carouselLayoutManager.getPosition(view);
        // If the difference is fractional, the int cast drops the fraction toward zero, e.g. 12.7
        // gives 12 and -12.7 gives -12.
        return (int) (carouselLayoutManager.a - carouselLayoutManager.j(position, carouselLayoutManager.i(position)));
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // This is the mirror of the x check, so it returns 0 whenever m() is true.
        if (carouselLayoutManager.f == null || carouselLayoutManager.m()) {
            return 0;
        }
        int position = carouselLayoutManager.getPosition(view);
        return (int) (carouselLayoutManager.a - carouselLayoutManager.j(position, carouselLayoutManager.i(position)));
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        // Delegates so that the direction of travel matches the layout manager's own computation.
        return this.layoutManager.computeScrollVectorForPosition(i);
    }
}
