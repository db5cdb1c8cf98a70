/*
 * Callback that dismisses the held CenterAlertDialog each time it is invoked, ignoring its
 * argument and returning Unit.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDismissHandler2 implements Function1 {
    public final int kind;
    public final CenterAlertDialog dialog;

    public DialogDismissHandler2(CenterAlertDialog centerAlertDialog, int i) {
        this.kind = i;
        this.dialog = centerAlertDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AppCompatDialog appCompatDialog = this.dialog;
        // Both branches do the same thing, so any kind value dismisses the dialog, which is used
        // through its AppCompatDialog type.
        switch (i) {
            case 0:
                appCompatDialog.dismiss();
                return unit;
            default:
                appCompatDialog.dismiss();
                return unit;
        }
    }
}
