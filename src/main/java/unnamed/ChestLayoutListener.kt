package unnamed

import android.view.View

/** Waits for the chest image's first layout, then binds the chest again (its shake needs a size). */
class ChestLayoutListener(
    private val fragment: EarnFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        if (fragment.binding != null) fragment.bindChest(fragment.viewModel().stateFlow.value)
    }
}
