/*
 * Deferred no-argument callback that, when invoked, asks its EarnTreasureDialog to animate one of
 * the two count views with the stored index, choosing the view by mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackRunner implements Function0 {
    public final int mode;
    public final EarnTreasureDialog dialog;
    public final int index;

    public CallbackRunner(EarnTreasureDialog earnTreasureDialog, int index, int mode) {
        this.mode = mode;
        this.dialog = earnTreasureDialog;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Mode 0 picks firstCountView; every other mode, not only 1, falls to secondCountView.
        switch (this.mode) {
            case 0:
                this.dialog.animateCount(this.dialog.binding.firstCountView, this.index);
                // Returns Unit to meet the Kotlin Function0 contract, since the call is made only
                // for its effect.
                return Unit.INSTANCE;
            default:
                this.dialog.animateCount(this.dialog.binding.secondCountView, this.index);
                return Unit.INSTANCE;
        }
    }
}
