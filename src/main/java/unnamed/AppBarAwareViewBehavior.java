/*
 * Lays out and measures a CoordinatorLayout child against the AppBarLayout obtained from the
 * child's dependencies. Layout places the child in a rect that starts at the app bar's bottom and
 * lets Gravity position it there. It then lifts the child by computeAppBarOffset, which scales
 * offsetRange by how far the app bar has scrolled. Measurement gives the child the parent's height
 * plus the app bar's scroll range, minus the app bar's own height unless this behavior is a
 * SearchBar scrolling behavior. childRect and outRect are scratch rects refilled on every layout
 * pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

public abstract class AppBarAwareViewBehavior extends xj3 {
    public final Rect childRect = new Rect();
    /**
     * Output of Gravity.apply: the child's bounds before the app bar overlap is subtracted.
     */
    public final Rect outRect = new Rect();
    /**
     * Largest upward shift in pixels that computeAppBarOffset can return; while it is 0 the shift
     * is always 0.
     */
    public int offsetRange;
    /**
     * Gap from the app bar's bottom to the child's top as gravity placed it, before the overlap
     * shift; set to 0 when h yields no app bar.
     */
    public int lastChildOffset = 0;

    public AppBarAwareViewBehavior() {
    }

    public AppBarAwareViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When h returns an app bar, positions the child below it; otherwise the parent's default
     * layout runs.
     */
    @Override
    public final void f(final CoordinatorLayout parent, final View child, final int layoutDirection) {
        AppBarLayout appBarLayout =
                AppBarLayout.ScrollingViewBehavior.h(parent.getDependencies(child));
        if (appBarLayout != null) {
            // Offset the child, pinning it to the bottom of the header dependency.
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // Example: a parent 1080 wide with 16 padding and 8 margin on each side gives 1080 -
            // 16 - 8 - 16 - 8 = 1032.
            final int available = parent.getWidth()
                    - parent.getPaddingLeft()
                    - lp.leftMargin
                    - parent.getPaddingRight()
                    - lp.rightMargin;
            final int childLeft = parent.getPaddingLeft() + lp.leftMargin;
            final int childTop = appBarLayout.getBottom() + lp.topMargin;

            final int childRight = childLeft + available;
            // The rect keeps the full parent height but starts at the app bar's bottom, so it
            // reaches below the parent; e.g. parent 2000, app bar bottom 300, no padding or
            // margins gives top 300 and bottom 2300.
            final int childBottom = parent.getHeight() + appBarLayout.getBottom() - parent.getPaddingBottom() - lp.bottomMargin;

            childRect.set(childLeft, childTop, childRight, childBottom);
            final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            // Only horizontal system insets are removed, and only when the parent applies insets
            // and the child does not.
            if (parentInsets != null
                    && parent.getFitsSystemWindows()
                    && !child.getFitsSystemWindows()) {
                // If we're set to handle insets but this child isn't, lay it out
                // inside the horizontal insets.
                childRect.left += parentInsets.getSystemWindowInsetLeft();
                childRect.right -= parentInsets.getSystemWindowInsetRight();
            }

            Gravity.apply(
                    lp.gravity == 0 ? Gravity.START | Gravity.TOP : lp.gravity,
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    childRect,
                    outRect,
                    layoutDirection);

            // The overlap is subtracted after gravity, so the box moves up as a whole and keeps
            // its measured size.
            final int overlap = computeAppBarOffset(appBarLayout);
            child.layout(
                    outRect.left,
                    outRect.top - overlap,
                    outRect.right,
                    outRect.bottom - overlap);
            // Uses outRect.top before the overlap; with TOP gravity and no top margin this is 0.
            lastChildOffset = outRect.top - appBarLayout.getBottom();

        } else {
            // If we don't have a dependency, let super handle it
            parent.onLayoutChild(child, layoutDirection);
            lastChildOffset = 0;
        }
    }

    /**
     * Computes offsetRange × (g() / (total scroll range - down pre-scroll range) + 1), clamped to
     * 0..offsetRange. E.g. range 300, pre-scroll 0, g() of -150 and offsetRange 40 give (-0.5 + 1)
     * × 40 = 20; g() of 0 gives 40, -300 gives 0. A view that is not an AppBarLayout gives 0.
     */
    public final int computeAppBarOffset(View appBarLayout) {
        if (offsetRange == 0) {
            return 0;
        }
        float overlapRatioForOffset = 0.0f;
        if (appBarLayout instanceof AppBarLayout) {
            AppBarLayout appBar = (AppBarLayout) appBarLayout;
            final int availableScrollRange = appBar.getTotalScrollRange();
            final int downNestedPreScrollRange = appBar.getDownNestedPreScrollRange();
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
            int verticalOffset = 0;
            // Without a BaseBehavior the offset stays 0, so the ratio is 1 and the full
            // offsetRange comes back when the check below passes.
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                verticalOffset = ((AppBarLayout.BaseBehavior) behavior).g();
            }
            // The ratio is used only when there is no down pre-scroll range or the remaining
            // scroll still exceeds it, and the denominator is nonzero; otherwise the result is 0.
            if ((downNestedPreScrollRange == 0
                    || (availableScrollRange + verticalOffset > downNestedPreScrollRange))
                    && (availableScrollRange - downNestedPreScrollRange != 0)) {
                final float appBarLayoutOffsetRatio =
                        ((float) verticalOffset / (availableScrollRange - downNestedPreScrollRange));
                overlapRatioForOffset = appBarLayoutOffsetRatio + 1F;
            }
        }

        return MathUtils.clamp((int) (overlapRatioForOffset * offsetRange), 0, offsetRange);
    }

    /**
     * Only match_parent and wrap_content heights with an app bar are measured here; returning
     * false leaves every other case to the parent's normal measurement.
     */
    @Override
    public final boolean onMeasureChild(
            CoordinatorLayout parent,
            View child,
            int parentWidthMeasureSpec,
            int widthUsed,
            int parentHeightMeasureSpec,
            int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            final AppBarLayout appBarLayout = AppBarLayout.ScrollingViewBehavior.h(parent.getDependencies(child));
            if (appBarLayout != null) {
                // A spec without a size falls back to the parent's current height; a
                // fitsSystemWindows app bar adds back the top and bottom insets.
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight > 0) {
                    if (appBarLayout.getFitsSystemWindows()) {
                        WindowInsetsCompat windowInsetsCompat = parent.getLastWindowInsets();
                        if (windowInsetsCompat != null) {
                            availableHeight += windowInsetsCompat.getSystemWindowInsetTop() + windowInsetsCompat.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    // If the measure spec doesn't specify a size, use the current height
                    availableHeight = parent.getHeight();
                }

                int childHeightMeasureSpec;
                // Add the app bar's scroll range
                availableHeight += appBarLayout.getTotalScrollRange();

                // Example: spec 1000, scroll range 200, app bar height 300 gives 1000 + 200 - 300
                // = 900 for a regular view; a SearchBar scrolling view keeps 1200 and is drawn 300
                // higher.
                int verticalSpaceForWidgetItem = appBarLayout.getMeasuredHeight();
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    // A SearchBar scrolling view starts underneath the app bar
                    child.setTranslationY(-verticalSpaceForWidgetItem);
                } else {
                    // Any other view is placed below the app bar
                    child.setTranslationY(0.0f);
                    availableHeight -= verticalSpaceForWidgetItem;
                }

                // match_parent gets exactly this height; wrap_content may use up to it.
                childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        availableHeight,
                        childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                                ? View.MeasureSpec.EXACTLY
                                : View.MeasureSpec.AT_MOST);

                // Now measure the scrolling view with the correct height
                parent.onMeasureChild(
                        child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        childHeightMeasureSpec,
                        heightUsed);

                return true;
            }
        }
        return false;
    }
}
