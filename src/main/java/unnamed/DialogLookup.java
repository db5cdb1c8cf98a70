/*
 * Function0 that calls one of two static ComponentDialog accessors on the stored dialog: selector
 * 0 calls a(dialog) and any other value calls c(dialog).
 */
package unnamed;

import androidx.activity.ComponentDialog;

import kotlin.jvm.functions.Function0;

public final class DialogLookup implements Function0 {
    public final int selector;
    public final ComponentDialog dialog;

    public DialogLookup(ComponentDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ComponentDialog.a(dialog);
            default:
                return ComponentDialog.c(dialog);
        }
    }
}
