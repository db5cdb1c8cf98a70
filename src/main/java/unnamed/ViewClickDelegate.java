/*
 * Click listener for a CenterAlertDialog's buttons; type 0 goes to the dialog's confirm listener
 * and any other value to its cancel listener.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class ViewClickDelegate implements View.OnClickListener {

    public final int type;

    public final CenterAlertDialog dialog;

    public ViewClickDelegate(CenterAlertDialog centerAlertDialog, int type) {
        this.type = type;
        this.dialog = centerAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch first reports the click to FTAutoTrack, then calls the dialog's listener
        // with the dialog and view; if that listener is null the click is only tracked.
        switch (this.type) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                // getClass() throws NullPointerException for a null view, but only after tracking
                // has run.
                view.getClass();
                ButtonAction buttonAction = this.dialog.confirmListener;
                if (buttonAction != null) {
                    buttonAction.onClick(this.dialog, view);
                    return;
                }
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                view.getClass();
                ButtonAction buttonAction2 = this.dialog.cancelListener;
                if (buttonAction2 != null) {
                    buttonAction2.onClick(this.dialog, view);
                    return;
                }
                return;
        }
    }
}
