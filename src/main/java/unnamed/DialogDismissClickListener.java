/*
 * Click handler that records the click through FTAutoTrack, dismisses the dialog it holds, then
 * runs the callback. Both switch branches do the same three steps, so type does not change the
 * behavior.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final Function0 callback;

    public DialogDismissClickListener(Dialog dialog, Function0 callback, int type) {
        this.type = type;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Function0 callback = this.callback;
        Dialog dialog = this.dialog;
        switch (type) {
            case 0:
                // The click is tracked before dismissal, and the callback runs only after the
                // dialog is dismissed.
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.invoke();
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.invoke();
                return;
        }
    }
}
