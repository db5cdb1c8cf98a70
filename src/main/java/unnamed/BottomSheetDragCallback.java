/*
 * Drives dragging of a bottom sheet through ViewDragHelper: it decides whether a view may be
 * grabbed, pins it horizontally, limits its vertical top, forwards each new top to the behavior,
 * and on release picks a target state for the behavior's z. Every decision reads fields of the one
 * BottomSheetBehavior passed in, and the callback keeps no state of its own.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BottomSheetDragCallback extends ViewDragHelper.Callback {

    public final BottomSheetBehavior bottomSheetBehavior;

    public BottomSheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        super();
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        // Returning the current left for every proposed move keeps the sheet from shifting
        // sideways.
        return view.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // The upper bound is the same value getViewVerticalDragRange reports; with o() at 100 and
        // a range of 800, a top of 50 becomes 100 and a top of 900 becomes 800.
        return MathUtils.clamp(top, bottomSheetBehavior.o(), getViewVerticalDragRange(view));
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        return bottomSheetBehavior.K ? bottomSheetBehavior.Y : bottomSheetBehavior.I;
    }

    @Override
    public final void onViewDragStateChanged(int newState) {
        // Only drag state 1 is acted on, and only while M is set; other states are ignored.
        if (newState == 1) {
            if (bottomSheetBehavior.M) {
                bottomSheetBehavior.x(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        bottomSheetBehavior.k(top);
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // State 6 is the fallback, kept whenever no branch below picks another.
        int targetState = 6;
        BottomSheetBehavior b = bottomSheetBehavior;
        if (yVelocity < 0f) {
            if (b.c) {
                targetState = 3;
            } else {
                int top = view.getTop();
                SystemClock.uptimeMillis();
                if (top <= b.G) {
                    targetState = 3;
                }
            }
        } else if (b.K && b.y(view, yVelocity)) {
            if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > b.e) {
                targetState = 5;
            } else if (view.getTop() > (b.o() + b.Y) / 2) {
                targetState = 5;
            } else if (b.c || Math.abs(view.getTop() - b.o()) < Math.abs(view.getTop() - b.G)) {
                targetState = 3;
            }
        } else if (yVelocity != 0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
            if (b.c) {
                targetState = 4;
            } else {
                int top = view.getTop();
                if (Math.abs(top - b.G) >= Math.abs(top - b.I)) {
                    targetState = 4;
                }
            }
        } else {
            int top = view.getTop();
            if (b.c) {
                targetState = Math.abs(top - b.F) < Math.abs(top - b.I) ? 3 : 4;
            } else if (top < b.G) {
                if (top < Math.abs(top - b.I)) {
                    targetState = 3;
                }
            } else if (Math.abs(top - b.G) >= Math.abs(top - b.I)) {
                targetState = 4;
            }
        }

        b.z(view, targetState, true);
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        BottomSheetBehavior b = bottomSheetBehavior;
        int state = b.Q;
        // Capture is refused in state 1 or while j0 is set.
        if (state == 1 || b.j0) {
            return false;
        }
        // In state 3, for the pointer held in g0, the view is not grabbed while the tracked
        // scrolling child can still scroll toward its top.
        if (state == 3 && b.g0 == pointerId) {
            View scrollingChild = null;
            if (b.f) {
                Reference reference = b.i0;
                if (reference != null) {
                    scrollingChild = (View) reference.get();
                }
            } else {
                ArrayList children = b.c0;
                if (!children.isEmpty()) {
                    scrollingChild = (View) ((WeakReference) children.get(0)).get();
                }
            }
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        SystemClock.uptimeMillis();
        Reference viewRef = b.Z;
        // Capture needs Z to refer to this very view, compared by identity; a null Z refuses.
        return viewRef != null && viewRef.get() == view;
    }
}
