package unnamed

import android.content.Context
import android.content.DialogInterface
import com.wh.yuyabo.R

/**
 * Asks to agree to the user agreement and privacy policy before a login step; agreeing runs
 * [onAccept] and closes the dialog.
 */
class AgreementDialog(context: Context, title: String, message: CharSequence, onAccept: () -> Unit) {
    private val dialog = CenterAlertDialog(context).apply {
        this.title = title
        this.message = message
        confirmText = context.getString(R.string.auth_login_agreement_dialog_agree)
        cancelText = context.getString(R.string.auth_login_agreement_dialog_disagree)
        confirmListener = ButtonAction { _, _ ->
            dismiss()
            onAccept()
        }
        cancelListener = ButtonAction { _, _ -> dismiss() }
    }

    fun show() = dialog.show()

    fun isShowing(): Boolean = dialog.isShowing

    fun dismiss() = dialog.dismiss()

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) = dialog.setOnDismissListener(listener)
}
