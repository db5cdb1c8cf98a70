/*
 * Serves one details activity as both its insets listener and its scroll listener. Insets size a
 * bottom spacer to the navigation bar, and scrolling tells the status-bar helper whether the
 * content has passed the header.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity

class EarnDetailsInsetsListener(private val activity: EarnDetailsActivity) : OnApplyWindowInsetsListener, NestedScrollView.OnScrollChangeListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        activity.binding.bottomInset.updateLayoutParams {
            // The spacer's height becomes the navigation bar's bottom inset; a 48 px bar gives a
            // 48 px spacer.
            height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
        // Returning the insets unchanged leaves them for the rest of the hierarchy.
        return insets
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.let { activity ->
            val statusBarTop = ViewCompat.getRootWindowInsets(activity.binding.root)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
            // The threshold is the header height minus the status-bar top inset; with a 600 px
            // header and an 80 px bar it is true from scrollY 520. Without root insets the full
            // header height is used.
            CommonUtils2.setLightStatusBars(activity, scrollY >= activity.binding.header.height - statusBarTop)
        }
    }
}
