/*
 * Dismisses the dialog it was built with when the close view is tapped, returning Unit as a Kotlin
 * one-argument function must.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The close button of a detail sheet. */
public final class CollectionCloseHandler implements Function1<View, Unit> {
    public final Dialog dialog;
    public final int kind;

    public CollectionCloseHandler(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        // The tapped view is not used; only the stored dialog is dismissed.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
