/*
 * onDismiss clears the fragment's agreementDialog field, but only when it still refers to the
 * dialog this listener was built for.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Forgets the fragment's agreement dialog once that dialog is dismissed.
 */
public final class AgreementDialogDismissListener implements DialogInterface.OnDismissListener {
    public final SmsLoginFragment fragment;
    public final AgreementDialog dialog;
    public final int kind;

    public AgreementDialogDismissListener(SmsLoginFragment fragment, AgreementDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Compared by identity, so a newer dialog already stored in the field is kept when an
        // older one closes.
        if (fragment.agreementDialog == dialog) {
            fragment.agreementDialog = null;
        }
    }
}
