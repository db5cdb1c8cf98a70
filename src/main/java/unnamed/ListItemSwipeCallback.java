/*
 * Drag callback that lets the card view f of a ListItemLayout slide sideways over its reveal
 * layouts g and h. The callback captures the card and limits how far it can move. As the card
 * moves it records the offset d from e, picks the active reveal layout and sizes the revealed
 * areas. On release it chooses a target code and hands it to ListItemLayout.a. Every method first
 * checks f and i() and does nothing useful when either check fails.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.listitem.ListItemRevealLayout;

public final class ListItemSwipeCallback extends ViewDragHelper.Callback {
    public final ListItemLayout layout;

    public ListItemSwipeCallback(ListItemLayout listItemLayout) {
        super();
        this.layout = listItemLayout;
    }

    /**
     * The reveal layout's params must be MarginLayoutParams. In primary-action mode 0 the width is
     * the intrinsic width plus both margins, so 120 + 8 + 8 = 136.
     */
    public final int measureRevealWidth(ListItemRevealLayout listItemRevealLayout) {
        ListItemLayout listItemLayout = this.layout;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) listItemRevealLayout.getLayoutParams();
        if (listItemRevealLayout.getPrimaryActionSwipeMode() == 0) {
            return listItemRevealLayout.getIntrinsicWidth() + layoutParams.getMarginStart() + layoutParams.getMarginEnd();
        }
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) listItemLayout.f.getLayoutParams();
        // In any other mode the width is the card's measured width plus its end-side margin: the
        // left margin in RTL, otherwise the right. A 1000 px card with a 16 px margin gives 1016.
        return (CoroutineLauncher.isRtl(listItemRevealLayout) ? layoutParams2.leftMargin : layoutParams2.rightMargin) + listItemLayout.f.getMeasuredWidth();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View view, int i, int i2) {
        ListItemLayout listItemLayout = this.layout;
        // Returning 0 pins the card at x = 0 whenever f is missing or i() is false.
        if (listItemLayout.f == null || !listItemLayout.i()) {
            return 0;
        }
        ListItemCardView listItemCardView = listItemLayout.f;
        int i3 = listItemLayout.e;
        // Dragging left is bounded by h's width plus overshoot, and dragging right by g's. A side
        // with no reveal layout cannot move past e.
        int minLeft = listItemLayout.h != null ? i3 - (measureRevealWidth(listItemLayout.h) + listItemCardView.getSwipeMaxOvershoot()) : i3;
        int maxLeft = i3;
        if (listItemLayout.g != null) {
            maxLeft = measureRevealWidth(listItemLayout.g) + i3 + listItemCardView.getSwipeMaxOvershoot();
        }
        // With e = 0, an h width of 136, an overshoot of 20 and no g, the range is [-156, 0]. A
        // proposed -200 becomes -156 and a proposed 50 becomes 0.
        return Math.max(minLeft, Math.min(i, maxLeft));
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewHorizontalDragRange(View view) {
        ListItemLayout listItemLayout = this.layout;
        ListItemCardView listItemCardView = listItemLayout.f;
        if (listItemCardView == null) {
            return 0;
        }
        // The range adds intrinsic width plus overshoot for each reveal layout that exists, so g =
        // 120, h = 80 and overshoot 20 give 240. A range of 0 means the card cannot be dragged
        // sideways.
        int intrinsicWidth = listItemLayout.g == null ? 0 : listItemLayout.g.getIntrinsicWidth() + listItemCardView.getSwipeMaxOvershoot();
        return listItemLayout.h != null ? listItemLayout.h.getIntrinsicWidth() + listItemCardView.getSwipeMaxOvershoot() + intrinsicWidth : intrinsicWidth;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {
        ListItemLayout listItemLayout = this.layout;
        // Updates are skipped unless b, f and i() are all usable.
        if (listItemLayout.b == null || listItemLayout.f == null || !listItemLayout.i()) {
            return;
        }
        super.onViewPositionChanged(view, i, i2, i3, i4);
        ListItemCardView listItemCardView = listItemLayout.f;
        if (listItemCardView == null || !listItemLayout.i()) {
            if (listItemLayout.b.getViewDragState() == 1) {
                ListItemRevealLayout listItemRevealLayout = listItemLayout.i;
                if (listItemRevealLayout != null) {
                    listItemLayout.h(1, CoroutineLauncher.isRtl(listItemRevealLayout) ? 5 : 3);
                }
            }
            return;
        }
        // A positive d means the card sits right of e and exposes g. A negative d exposes h. When
        // d is 0, or the side has no layout, the current reveal layout i stays as it was.
        listItemLayout.d = i - listItemLayout.e;
        boolean draggedRight = listItemLayout.d > 0;
        boolean draggedLeft = listItemLayout.d < 0;
        if (draggedRight && listItemLayout.g != null) {
            listItemLayout.i = listItemLayout.g;
        } else if (draggedLeft && listItemLayout.h != null) {
            listItemLayout.i = listItemLayout.h;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listItemLayout.f.getLayoutParams();
        if (listItemLayout.g != null) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) listItemLayout.g.getLayoutParams();
            // The revealed width is the distance moved minus the card's left margin and g's
            // margins, floored at 0. Moving 100 with margins 16, 8 and 8 reveals 68. The side not
            // being dragged is reset to 0.
            int dragDistance = Math.abs(listItemLayout.e - listItemLayout.f.getLeft());
            int margins = layoutParams.leftMargin + layoutParams2.getMarginStart() + layoutParams2.getMarginEnd();
            listItemLayout.g.setRevealedWidth(draggedRight ? Math.max(0, dragDistance - margins) : 0);
        }
        if (listItemLayout.h != null) {
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) listItemLayout.h.getLayoutParams();
            int dragDistance2 = Math.abs(listItemLayout.e - listItemLayout.f.getLeft());
            int margins2 = layoutParams.rightMargin + layoutParams3.getMarginStart() + layoutParams3.getMarginEnd();
            listItemLayout.h.setRevealedWidth(draggedLeft ? Math.max(0, dragDistance2 - margins2) : 0);
        }
        // onSwipe runs only after both reveal widths have been updated for this position.
        listItemLayout.f.onSwipe(listItemLayout.d);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View view, float f, float f2) {
        int i = 5;
        ListItemLayout listItemLayout = this.layout;
        if (listItemLayout.f == null || !listItemLayout.i()) {
            return;
        }
        int left = view.getLeft();
        int i2 = listItemLayout.e;
        // If the card is released exactly at e, nothing changes and no target is sent.
        if (left == i2) {
            return;
        }
        // The direction code is 3 when the card sits right of e and 5 when it sits left. It
        // selects g or h, and if that layout is missing the release is ignored.
        int i3 = left > i2 ? 3 : 5;
        ListItemRevealLayout listItemRevealLayout = i3 == 3 ? listItemLayout.g : listItemLayout.h;
        if (listItemRevealLayout == null) {
            return;
        }
        if (listItemLayout.j(i3)) {
            // The velocity is negated for direction 5, so a positive f3 always means a fling
            // toward the exposed side, whichever direction that is.
            float f3 = i3 != 3 ? -f : f;
            int revealLeft = listItemLayout.d(i3);
            int swipeLeft = listItemLayout.e(i3);
            boolean hasPrimaryAction = listItemRevealLayout.getPrimaryActionSwipeMode() != 0;
            boolean fullSwipe = listItemRevealLayout.getPrimaryActionSwipeMode() == 2;
            // A fling faster than 500 px/s outward gives 4 when there is no primary action, or
            // when m is 3 and the layout is not in full-swipe mode. Otherwise the code stays 5.
            if (f3 > 500.0f) {
                i = (!hasPrimaryAction || (listItemLayout.m == 3 && !fullSwipe)) ? 4 : 5;
            } else if (f3 >= -500.0f) {
                // Below the fling speed, a card that has a primary action and is nearer swipeLeft
                // than revealLeft keeps the code 5.
                if (!hasPrimaryAction || Math.abs(left - swipeLeft) >= Math.abs(left - revealLeft)) {
                    int targetDistance = Math.abs(left - ((hasPrimaryAction && fullSwipe) ? swipeLeft : revealLeft));
                    // Otherwise the code compares the distance to the chosen target with the
                    // distance to ListItemLayout.b, and a tie goes to 3. Without a primary action,
                    // with left = 60, revealLeft = 120 and b = 0, both distances are 60, so the
                    // code is 3. At left = 70 the code is 4.
                    i = targetDistance >= Math.abs(left - ListItemLayout.b(listItemLayout)) ? 3 : (hasPrimaryAction && fullSwipe) ? 5 : 4;
                }
            } else {
                // A fast fling back toward e gives 3, unless the layout is not in full-swipe mode
                // and m is 5, which gives 4.
                i = (fullSwipe || listItemLayout.m != 5) ? 3 : 4;
            }
        } else {
            // When j rejects the direction, the code is 3 no matter how far or fast the card
            // moved.
            i = 3;
        }
        ListItemLayout.a(listItemLayout, listItemLayout.f, i, i3);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int i) {
        ListItemLayout listItemLayout = this.layout;
        ListItemCardView listItemCardView = listItemLayout.f;
        // The card is captured explicitly through b instead of capturing whichever view was
        // touched.
        if ((listItemCardView == null || listItemCardView.k) && listItemLayout.i() && listItemLayout.f != null) {
            listItemLayout.b.captureChildView(listItemLayout.f, i);
        }
        // Returning false stops the drag helper from capturing the touched child itself, so the
        // only capture is the explicit one above.
        return false;
    }
}
