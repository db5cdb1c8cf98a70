/*
 * Sets the view's bottom margin to the larger of baseMargin and the navigation bar inset plus 8dp,
 * on each insets pass, and returns the insets unconsumed.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt

/**
 * 通用的底部 margin 适配: 取 max(baseMargin / 系统导航条高度) + 8dp 作为控件的 bottomMargin。
 */
class InsetsBottomMarginListener(
    val baseMargin: Int,
    val density: Float,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The cast throws unless the view's parent gives it RelativeLayout params.
        val lp = v.layoutParams as RelativeLayout.LayoutParams
        val systemBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val bottomNav = maxOf(baseMargin, systemBottom)
        // E.g. baseMargin 24, inset 63 and density 2.75 give 63 + 22 = 85 px.
        lp.bottomMargin = bottomNav + (8 * density).roundToInt()
        // Reassigning layoutParams requests a new layout so the margin takes effect.
        v.layoutParams = lp
        return insets
    }
}
