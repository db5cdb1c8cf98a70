package unnamed;

import android.view.View;

/**
 * Layout listener that starts a treasure dialog's rotation and animation once the view has been
 * laid out, then schedules the dialog to close.
 */
public final class PlayerLayoutListener implements View.OnLayoutChangeListener {
    public final EarnTreasureDialog dialog;
    public final EarnTreasureBinding playerState;

    public PlayerLayoutListener(EarnTreasureDialog earnTreasureDialog, EarnTreasureBinding playerState) {
        this.dialog = earnTreasureDialog;
        this.playerState = playerState;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        view.getClass();
        // Removing itself first means only the first layout pass triggers the work.
        view.removeOnLayoutChangeListener(this);
        EarnTreasureDialog earnTreasureDialog = this.dialog;
        // Nothing is started if the dialog is no longer showing or is already closing.
        if (earnTreasureDialog.isShowing() && !earnTreasureDialog.isClosing) {
            earnTreasureDialog.startRotation();
            EarnTreasureBinding playerState = this.playerState;
            playerState.treasurePag.play();
            // A positive duration()/1000 becomes the delay base, and otherwise 2000 is used. 500
            // is added in both cases, so 3,000,000 gives 3500 and 0 gives 2500.
            Long lValueOf = Long.valueOf(playerState.treasurePag.duration() / 1000);
            if (lValueOf.longValue() <= 0) {
                lValueOf = null;
            }
            earnTreasureDialog.scheduleAutoClose((lValueOf != null ? lValueOf.longValue() : 2000L) + 500);
        }
    }
}
