package unnamed

import android.content.DialogInterface
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The earn agreement dialog's confirm button: ends the wait with true, then closes the dialog. */
class DialogConfirmAction(
    private val cont: CancellableContinuation<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ButtonAction {
    override fun onClick(dialog: Any?, view: View?) {
        if (cont.isActive) cont.resume(true)
        (dialog as? DialogInterface)?.dismiss()
    }
}
