package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/** Window style of the earn page's dialogs: a transparent window behind the dialog's own card. */
object DialogWindows {
    fun applyStyle(dialog: Dialog) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
