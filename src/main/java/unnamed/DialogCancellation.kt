package unnamed

import android.app.Dialog

/** Closes the dialog when the coroutine waiting for it is cancelled. */
class DialogCancellation(private val dialog: Dialog) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        dialog.dismiss()
    }
}
