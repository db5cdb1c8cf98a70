/*
 * Moves a TabLayout selection indicator between two tabs as the fraction f goes from 0 to 1. Mode
 * 0 stretches the indicator, easing its two edges along different curves. Any other mode jumps to
 * the new tab halfway and fades out, then back in. Top and bottom are kept from the drawable's
 * current bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public final class TabIndicatorInterpolator extends a_2 {
    public final int mode;

    public TabIndicatorInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        switch (this.mode) {
            case 0: {
                RectF startRect = a_2.a(tabLayout, view);
                RectF endRect = a_2.a(tabLayout, view2);
                float leftFraction;
                float rightFraction;
                // The leading edge moves ahead of the trailing edge
                if (startRect.left < endRect.left) {
                    // Example at f = 0.5 when moving right: the angle is π/4, which gives
                    // leftFraction 1 − cos ≈ 0.29 and rightFraction sin ≈ 0.71; at f = 1 both
                    // reach 1.
                    double angle = f * 3.141592653589793d / 2.0d;
                    leftFraction = (float) (1.0d - Math.cos(angle));
                    rightFraction = (float) Math.sin(angle);
                } else {
                    double angle = f * 3.141592653589793d / 2.0d;
                    // When moving left, the curves swap, so the left edge, now leading, follows
                    // the sine.
                    leftFraction = (float) Math.sin(angle);
                    rightFraction = (float) (1.0d - Math.cos(angle));
                }
                drawable.setBounds(AnimationMath.lerpInt(leftFraction, (int) startRect.left, (int) endRect.left), drawable.getBounds().top,
                        AnimationMath.lerpInt(rightFraction, (int) startRect.right, (int) endRect.right), drawable.getBounds().bottom);
                break;
            }
            default: {
                // The target tab switches at f = 0.5, where the fade-out ends and the fade-in
                // begins.
                RectF rect = a_2.a(tabLayout, f < 0.5f ? view : view2);
                // Fade out over the first half, fade in over the second
                float alpha = f < 0.5f ? AnimationMath.lerpRange(1.0f, 0.0f, 0.0f, 0.5f, f) : AnimationMath.lerpRange(0.0f, 1.0f, 0.5f, 1.0f, f);
                drawable.setBounds((int) rect.left, drawable.getBounds().top, (int) rect.right, drawable.getBounds().bottom);
                // The fraction is scaled to the drawable's 0–255 alpha range and truncated; for
                // example, 0.5 gives 127.
                drawable.setAlpha((int) (alpha * 255.0f));
                break;
            }
        }
    }
}
