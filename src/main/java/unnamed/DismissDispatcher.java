package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brivelix.iot.scale.impl.ui.activity.ScaleConnectPrepActivity;

/**
 * Dismiss listener of the connect-prep page's notice dialog (kind 5): the page's dialog field is
 * cleared only if it still holds this dialog.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final ScaleConnectPrepActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DismissDispatcher(ScaleConnectPrepActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (activity.noticeDialog == dialog) {
            activity.noticeDialog = null;
        }
    }
}
