/*
 * Kotlin one-argument callback that dismisses the CenterDialog it was built with each time it is
 * invoked, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DialogDismissAction implements Function1 {
    public final int mode;
    public final CenterDialog dialog;

    public DialogDismissAction(CenterDialog centerDialog, int mode) {
        this.mode = mode;
        this.dialog = centerDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both mode branches do the same thing, so mode has no effect. The argument is cast to
        // Throwable and then ignored, so a non-null argument of another type throws
        // ClassCastException.
        switch (this.mode) {
            case 0: {
                Throwable error = (Throwable) obj;
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) obj;
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
