/*
 * Applies system bar and display cutout insets each time window insets are dispatched. The view
 * keeps its base padding plus the left, top and right insets. The bottom inset goes to the main
 * activity's bottom tab bar instead, both as extra height and as extra bottom padding. The
 * activity's insetsApplied flag decides whether the top inset is added.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.brivelix.yuehome.MainActivity

class InsetsPaddingListener(
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val activity: MainActivity,
    private val paddingRight: Int,
    private val paddingBottom: Int,
    private val contentPaddingLeft: Int,
    private val contentPaddingTop: Int,
    private val contentPaddingRight: Int,
    private val contentPaddingBottom: Int,
    private val bottomBarHeight: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets =
            compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        val left = paddingLeft + insets.left
        // When the activity reports insets already applied, only the base top padding remains.
        val top = if (activity.insetsApplied) 0 else insets.top
        val topPadding = paddingTop + top
        val right = insets.right
        // Bottom padding stays at its base value, because the bottom inset is applied to the tab
        // bar below.
        view.setPadding(left, topPadding, paddingRight + right, paddingBottom)
        val bar = activity.binding.mainBottomTabs
        val layoutParams = bar.layoutParams as ViewGroup.LayoutParams
        // Fixed heights grow by the bottom inset; wrap/match sizes are kept as they are.
        val height = when (bottomBarHeight) {
            LinearLayout.LayoutParams.WRAP_CONTENT -> LinearLayout.LayoutParams.WRAP_CONTENT
            LinearLayout.LayoutParams.MATCH_PARENT -> LinearLayout.LayoutParams.MATCH_PARENT
            else -> insets.bottom + bottomBarHeight
        }
        // For example, a fixed height of 56 with a bottom inset of 24 becomes 80.
        layoutParams.height = height
        bar.layoutParams = layoutParams
        (activity.binding.mainBottomTabs).setPadding(
            contentPaddingLeft,
            contentPaddingTop,
            contentPaddingRight,
            insets.bottom + contentPaddingBottom
        )
        // The same insets are returned unconsumed, so views further down still receive them.
        return compat
    }
}
