/*
 * Animator update listener that passes each frame of a ValueAnimator to one of two static
 * Protection methods, chosen by kind.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Protection protection;

    public InsetsAnimationUpdater(Protection protection, int i) {
        this.kind = i;
        this.protection = protection;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Protection protection = this.protection;
        switch (i) {
            // Kind 0 calls Protection.b, and any other kind value calls Protection.a.
            case 0:
                Protection.b(protection, valueAnimator);
                return;
            default:
                Protection.a(protection, valueAnimator);
                return;
        }
    }
}
