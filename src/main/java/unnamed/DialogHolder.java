package unnamed;

import android.app.Dialog;

/** The weight-change confirm dialog on screen; cleared when it is dismissed. */
public final class DialogHolder {
    public static Dialog dialog;

    private DialogHolder() {
    }
}
