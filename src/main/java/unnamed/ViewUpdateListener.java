package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animation frames applied to one view: kind 0 shows a loading dot once its run starts,
 * kind 1 fades a label in with the animator's 0..1 value.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public ViewUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.kind == 0) {
            this.view.setVisibility(View.VISIBLE);
            return;
        }
        this.view.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
