package unnamed

import android.content.DialogInterface
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Ends the earn agreement dialog's wait with false: kind 1 is the cancel button, kind 3 the
 * dismissal (which also clears the fragment's open dialog).
 */
class DialogCancelAction(
    private val cont: CancellableContinuation<Boolean>,
    private val kind: Int,
    private val fragment: EarnFragment? = null,
) : ButtonAction, DialogInterface.OnDismissListener {
    override fun onClick(dialog: Any?, view: View?) {
        (dialog as? DialogInterface)?.dismiss()
        if (cont.isActive) cont.resume(false)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        if (kind == 3) fragment?.agreementDialog = null
        if (cont.isActive) cont.resume(false)
    }
}
