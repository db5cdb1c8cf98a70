/*
 * Redoes the sheet's padding and status bar icon shade on every slide and state change. With no
 * window set, only the padding changes. The first padding and icon shade are saved once and come
 * back when the sheet leaves the bar.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet's edge-to-edge step: once the sheet reaches the status bar, its content moves below it
 * and the status bar icons turn dark on a light sheet.
 */
class EdgeInsetsCallback(private val bottomSheet: View?, private val insets: WindowInsetsCompat) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * The sheet's own top padding, so the bar inset is added to it each time instead of piling up.
     */
    private val paddingTop = bottomSheet?.paddingTop ?: 0
    private var window: Window? = null
    private var lightIcons: Boolean? = null

    fun setWindow(window: Window?) {
        this.window = window
        lightIcons = window?.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars }
    }

    override fun onStateChanged(sheet: View, newState: Int) = place(sheet)

    override fun onSlide(sheet: View, slideOffset: Float) = place(sheet)

    private fun place(sheet: View) {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val underBar = sheet.top < top
        // Example: bar height 24 and sheet top 10 give 14 extra pixels, so the content starts at
        // the bar's lower edge.
        sheet.setPadding(sheet.paddingLeft, paddingTop + if (underBar) top - sheet.top else 0, sheet.paddingRight, sheet.paddingBottom)
        val w = window ?: return
        val background = (bottomSheet?.background as? ColorDrawable)?.color
        // Below the bar, or without a plain colour background, the saved shade comes back; with
        // none saved, the icons stay unchanged.
        val light = if (underBar && background != null) ColorUtils.calculateLuminance(background) > 0.5 else lightIcons ?: return
        WindowCompat.getInsetsController(w, w.decorView).isAppearanceLightStatusBars = light
    }
}
