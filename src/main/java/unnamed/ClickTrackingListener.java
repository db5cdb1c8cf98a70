/*
 * Click listener for an EarnTreasureDialog that records every click with FTAutoTrack and then acts
 * on the dialog according to id. Ids 0 and 1 run the primary action, ids 2 through 5 the secondary
 * action, and any other id dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class ClickTrackingListener implements View.OnClickListener {
    public final int id;
    public final EarnTreasureDialog dialog;

    public ClickTrackingListener(EarnTreasureDialog earnTreasureDialog, int i) {
        this.id = i;
        this.dialog = earnTreasureDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch tracks the click before it calls the dialog, so the click is recorded even
        // when the action closes the dialog. A new id with no branch of its own falls through to
        // dismiss; for example, id 6 dismisses.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        if (id != 4) {
                            if (id != 5) {
                                FTAutoTrack.trackViewOnClick(view);
                                this.dialog.dismiss();
                            } else {
                                FTAutoTrack.trackViewOnClick(view);
                                this.dialog.handleSecondaryClick();
                            }
                        } else {
                            FTAutoTrack.trackViewOnClick(view);
                            this.dialog.handleSecondaryClick();
                        }
                    } else {
                        FTAutoTrack.trackViewOnClick(view);
                        this.dialog.handleSecondaryClick();
                    }
                } else {
                    FTAutoTrack.trackViewOnClick(view);
                    this.dialog.handleSecondaryClick();
                }
            } else {
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.handlePrimaryClick();
            }
        } else {
            FTAutoTrack.trackViewOnClick(view);
            this.dialog.handlePrimaryClick();
        }
    }
}
