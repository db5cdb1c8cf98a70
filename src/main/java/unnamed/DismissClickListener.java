/*
 * Click listener that reports the click to the tracking hook first and then dismisses the held
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog centerDialog, int i) {
        this.kind = i;
        this.dialog = centerDialog;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // Every kind reaches dismiss, so the kind value does not change behaviour.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
