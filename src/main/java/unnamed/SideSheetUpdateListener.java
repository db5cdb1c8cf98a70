/*
 * Animates a side sheet's start margin from startMargin to 0: on each frame it derives a margin
 * from the animator's fraction, applies it to the layout params through the behavior's b, and asks
 * contentView for a new layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams layoutParams;

    public final int startMargin;

    public final SideSheetBehavior behavior;

    public final View contentView;

    public SideSheetUpdateListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams layoutParams, int startMargin, View contentView) {
        super();
        this.behavior = sideSheetBehavior;
        this.layoutParams = layoutParams;
        this.startMargin = startMargin;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        UrlParamParser parsed = this.behavior.b;
        int margin = FractionMath.interpolateInt(valueAnimator.getAnimatedFraction(), this.startMargin, 0);
        parsed.applyStartMargin(this.layoutParams, margin);
        // Changed layout params take effect only after a new layout pass, so this runs on every
        // frame.
        this.contentView.requestLayout();
    }
}
