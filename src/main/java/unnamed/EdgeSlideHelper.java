/*
 * Slides a view off one edge by its measured size plus the margin on that side. The edge value
 * picks the measurement, the axis and the sign. Edge 0 uses height and bottom margin and moves the
 * view down along Y. Edge 1 uses width and left margin and moves it left along X. Any other value
 * uses width and right margin and moves it right along X.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class EdgeSlideHelper extends SampleSizeCalculator {
    public final int edge;

    public EdgeSlideHelper(int edge) {
        this.edge = edge;
    }

    @Override
    public final int getSizeWithMargin(View view, ViewGroup.MarginLayoutParams params) {
        int i;
        int j;
        switch (this.edge) {
            default:
                i = view.getMeasuredWidth();
                j = params.rightMargin;
                return i + j;
            // Example: with edge 1, a width of 120 and a leftMargin of 8 give 128, and
            // animateSlide with offset 128 translates the view to X = -128.
            case 1:
                i = view.getMeasuredWidth();
                j = params.leftMargin;
                return i + j;
            case 0:
                break;
        }
        i = view.getMeasuredHeight();
        j = params.bottomMargin;
        return i + j;
    }

    @Override
    public final int getDirection() {
        switch (this.edge) {
            default:
                return 0;
            case 1:
                return 2;
            case 0:
                break;
        }
        return 1;
    }

    @Override
    public final ViewPropertyAnimator animateSlide(View view, int offset) {
        switch (this.edge) {
            default:
                return view.animate().translationX(offset);
            case 1:
                return view.animate().translationX(-offset);
            case 0:
                break;
        }
        return view.animate().translationY(offset);
    }
}
