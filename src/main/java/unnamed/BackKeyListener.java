/*
 * Consumes the release of the back key. On a view it calls the host's handleBack; on a dialog it
 * cancels the dialog. Every other key event is returned unhandled.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class BackKeyListener implements View.OnKeyListener, DialogInterface.OnKeyListener {
    public final ActionTarget host;

    public BackKeyListener(ActionTarget actionTarget) {
        this.host = actionTarget;
    }

    /**
     * Leaves host null; the dialog overload never reads host.
     */
    public BackKeyListener(DialogFragment dialogFragment) {
        this.host = null;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back key released
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            // Returning false leaves the event to other listeners and the default handling.
            return false;
        }
        this.host.handleBack();
        return true;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        // Back key released on a dialog: it cancels, as the dialog fragment's own back press does
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        dialog.cancel();
        return true;
    }
}
