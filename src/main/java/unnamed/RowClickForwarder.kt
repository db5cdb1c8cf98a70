package unnamed

import android.view.View

/** A tap on a task row is a tap on its action: 0 the video row, 1 the meal row. */
class RowClickForwarder(private val binding: EarnFragmentBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val action = if (kind == 0) binding.earnVideoAction else binding.earnMealAction
        if (action.isEnabled) action.performClick()
    }
}
