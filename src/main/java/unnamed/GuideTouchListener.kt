package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Any touch on the page's scroll (0) or sign days (1) stops the guide; the touch goes on. */
class GuideTouchListener(
    private val fragment: EarnFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) fragment.stopGuide()
        return false
    }
}
