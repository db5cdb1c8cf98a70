package unnamed;

import android.app.Dialog;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/** A dialog with a confirm action, which DialogButtonListener's confirm button runs after dismissing it. */
public abstract class PopupDialog extends Dialog {
    public Function0 onConfirm;

    public PopupDialog(Context context) {
        super(context);
    }
}
