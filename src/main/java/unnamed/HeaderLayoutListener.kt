package unnamed

import android.view.View

/**
 * Withdraw screen layout: kind 0 follows the header and stretches the header's backdrop down to it;
 * kind 1 follows the balance text and keeps its container at least 16 dp taller than the text.
 */
class HeaderLayoutListener(
    private val binding: EarnDetailsBinding,
    private val density: Float,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (bottom - top == oldBottom - oldTop) return
        if (kind == 0) {
            val extension = binding.headerExtension
            val params = extension.layoutParams
            if (params.height != bottom) {
                params.height = bottom
                extension.layoutParams = params
            }
        } else {
            val minHeight = bottom - top + (16 * density).toInt()
            if (binding.withdrawBalanceContainer.minimumHeight != minHeight) {
                binding.withdrawBalanceContainer.minimumHeight = minHeight
            }
        }
    }
}
