/*
 * A CoordinatorLayout behavior that keeps a child's position offset across layouts. Each
 * onLayoutChild lets the parent lay the child out, records the resulting top and left in a
 * ViewOffsetHelper created on first layout, and reapplies offsets. It then applies pendingOffset
 * once and clears it. getViewOffset reports 0 until the first layout creates the helper.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {

    public ViewOffsetHelper offsetHelper;

    /**
     * A top offset waiting to be applied at the next layout; 0 means there is none.
     */
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public final int getViewOffset() {
        ViewOffsetHelper helper = this.offsetHelper;
        if (helper != null) {
            return helper.offsetTop;
        }
        return 0;
    }

    public void layoutChildSuper(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChildSuper(coordinatorLayout, view, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper helper = this.offsetHelper;
        View child = helper.view;
        // The base position is captured after the parent's layout and before applyOffsets, so
        // offsets are applied relative to the fresh layout position.
        helper.layoutTop = child.getTop();
        helper.layoutLeft = child.getLeft();
        this.offsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        if (offset == 0) {
            return true;
        }
        // The pending offset is applied once and then reset, so later layouts keep it only through
        // the helper.
        this.offsetHelper.setTopOffset(offset);
        this.pendingOffset = 0;
        return true;
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
