package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brivelix.iot.scale.impl.ui.activity.ScaleConnectPrepActivity;

/**
 * Dismiss listener of a scale page's dialog: kind 4 is the page's loading dialog, kind 5 the
 * connect-prep page's notice dialog. The page's dialog field is cleared only if it still holds
 * this dialog.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final IotScaleActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DismissDispatcher(IotScaleActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (kind == 4) {
            if (activity.loadingDialog == dialog) {
                activity.loadingDialog = null;
            }
            return;
        }
        ScaleConnectPrepActivity prepActivity = (ScaleConnectPrepActivity) activity;
        if (prepActivity.noticeDialog == dialog) {
            prepActivity.noticeDialog = null;
        }
    }
}
