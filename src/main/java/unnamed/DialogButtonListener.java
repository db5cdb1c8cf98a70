/*
 * Click listener for the two buttons of a popup dialog. Each click is reported to FTAutoTrack and
 * then closes the dialog. Only the non-zero mode also runs the dialog's onConfirm callback.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final PopupDialog dialog;

    public DialogButtonListener(PopupDialog popupDialog, int i) {
        this.mode = i;
        this.dialog = popupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                break;
            // Any non-zero mode confirms. The dialog is dismissed before onConfirm runs, so the
            // callback sees a dialog that is already closing.
            default:
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                dialog.onConfirm.invoke();
                break;
        }
    }
}
