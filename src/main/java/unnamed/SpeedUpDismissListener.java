/*
 * Runs when the speed-up dialog closes: it cancels the button's pulse animator and settles any
 * caller still waiting.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.DialogInterface;

/** Closing the speed-up dialog stops the button's pulse; a caller still waiting gets false. */
public final class SpeedUpDismissListener implements DialogInterface.OnDismissListener {
    public final ValueAnimator animator;
    public final CancellableContinuation continuation;

    public SpeedUpDismissListener(ValueAnimator animator, CancellableContinuation continuation) {
        this.animator = animator;
        this.continuation = continuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.animator.cancel();
        // A click on the watch-video button resumes the continuation with true before dismissing.
        // This check keeps the dismiss from resuming it a second time.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Boolean.FALSE);
        }
    }
}
