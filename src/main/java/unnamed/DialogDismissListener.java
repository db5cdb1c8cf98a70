/*
 * Dismiss listener whose kind, set at construction, decides what it does. It either drops one of
 * three static dialog references or resets an AtomicBoolean to false. Each dialog case clears its
 * static field only while that field still holds the dialog being dismissed, so a dialog stored
 * there later survives.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public DialogDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                Dialog dialog = (Dialog) obj;
                if (MediaUtils.loadingDialog == dialog)
                    MediaUtils.loadingDialog = null;
                break;
            }
            case 1: {
                Dialog dialog = (Dialog) obj;
                if (DialogHolder.dialog == dialog)
                    DialogHolder.dialog = null;
                break;
            }
            case 2: {
                Dialog dialog = (Dialog) obj;
                if (LoginTokenMapper.dialog == dialog)
                    LoginTokenMapper.dialog = null;
                break;
            }
            // Every kind other than 0, 1 and 2 needs target to be an AtomicBoolean, or the cast
            // throws.
            default:
                ((AtomicBoolean) obj).set(false);
        }
    }

    public final Object target;
    public final int kind;
}
