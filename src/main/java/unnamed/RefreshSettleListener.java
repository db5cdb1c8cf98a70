/*
 * Ends a KitRefreshLoadLayout animation. In mode 0 it moves the layout from Settling to Idle. In
 * every mode it clears the layout's currentAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;

public final class RefreshSettleListener extends AnimatorListenerAdapter {
    public final int mode;
    public final KitRefreshLoadLayout this$0;

    public RefreshSettleListener(int i, KitRefreshLoadLayout kitRefreshLoadLayout) {
        this.mode = i;
        this.this$0 = kitRefreshLoadLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Calling getClass() throws NullPointerException at once if the animator is null.
        animator.getClass();
        int i = this.mode;
        KitRefreshLoadLayout kitRefreshLoadLayout = this.this$0;
        if (i == 0) {
            // If something else has already moved the layout out of Settling, the state is left as
            // it is.
            if (kitRefreshLoadLayout.getState() == RefreshState.Settling) {
                kitRefreshLoadLayout.changeState(RefreshState.Idle);
            }
        }
        kitRefreshLoadLayout.currentAnimator = null;
    }
}
