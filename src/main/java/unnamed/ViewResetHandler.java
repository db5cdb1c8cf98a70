/*
 * Single-argument callback whose invoke ignores its Throwable argument and returns Unit. Kind 0
 * cancels an animator and scrolls a text view back to the origin; any other kind posts an
 * IndexedRunnable for the dialog onto the host's view.
 */
package unnamed;

import kotlin.Unit;

import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class ViewResetHandler implements Function1 {
    /**
     * The runtime types of target and view must match the kind, or invoke fails its casts.
     */
    public final int kind;
    public final Object target;
    public final KeyEvent.Callback view;

    public ViewResetHandler(Object obj, KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = obj;
        this.view = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                ((ObjectAnimator) this.target).cancel();
                ((TextView) this.view).scrollTo(0, 0);
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                ((ViewHost) this.target).view.post(new IndexedRunnable((EarnTreasureDialog) this.view, 5));
                return Unit.INSTANCE;
        }
    }
}
