package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import kotlin.math.roundToInt

/**
 * A listener that adjusts the positioning or the top margins of a dialog's views whenever the layout changes.
 *
 * @param <T> The type of [ViewBinding] used in the dialog.
 * @property binding The view binding instance of the dialog.
 * @property scale The display density scale factor for dimension calculations.
 * @property type The layout mode to use for adjustments.
 */
class LayoutChangeListener2<T : ViewBinding>(
    private val binding: T,
    private val scale: Float,
    private val type: Int
) : View.OnLayoutChangeListener {

    /**
     * Called when the layout bounds of the view change due to layout processing.
     *
     * This method handles layout adjustments based on [type]:
     * - For modes 0 and 1, it updates the positioning of the scalable view using [FloatingViewPositioner.updatePosition].
     * - For any other mode, it computes new top margins for the top and bottom views from how far the content exceeds the scroll view's visible height.
     *
     * @param v The view whose layout has changed.
     * @param left The new left position of the view.
     * @param top The new top position of the view.
     * @param right The new right position of the view.
     * @param bottom The new bottom position of the view.
     * @param oldLeft The previous left position of the view.
     * @param oldTop The previous top position of the view.
     * @param oldRight The previous right position of the view.
     * @param oldBottom The previous bottom position of the view.
     */
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (type) {
            // Both modes need a ScalableBinding, otherwise the cast throws ClassCastException.
            0,
            1 -> FloatingViewPositioner.updatePosition(binding as ScalableBinding, scale)

            else -> {
                // This cast smart-casts binding for the rest of the branch.
                binding as ScreenBinding
                val sv = binding.scrollView as NestedScrollView
                val height = sv.height - sv.paddingBottom
                // Pixels by which the checkbox exceeds 40 dp; a negative result is clamped to 0
                // below.
                val checkBoxExtra = ((binding.checkBox as CheckBox).height - 40f * scale).roundToInt()
                // Overflow in dp of the content beyond the visible height, limited to 0..144
                val deltaDp = ((550f * scale + checkBoxExtra.coerceAtLeast(0) - height) / scale).roundToInt().coerceIn(0, 144)
                // Half the overflow, capped at 64 dp. E.g. overflow 40 gives margins 76/68 dp;
                // overflow 144 gives 16/24 dp; no overflow keeps 96/88 dp.
                val halfDelta = (deltaDp / 2).coerceAtMost(64)
                val topMarginPx = ((96 - deltaDp + halfDelta) * scale).roundToInt()
                val bottomMarginPx = ((88 - halfDelta) * scale).roundToInt()

                val topView = binding.topView
                val topParams = topView.layoutParams as ViewGroup.MarginLayoutParams
                // Assigning layoutParams requests a new layout, so equal values are skipped to
                // avoid retriggering layout on every pass.
                if (topParams.topMargin != topMarginPx) {
                    topParams.topMargin = topMarginPx
                    topView.layoutParams = topParams
                }
                val bottomView = binding.bottomView
                val bottomParams = bottomView.layoutParams as ViewGroup.MarginLayoutParams
                if (bottomParams.topMargin != bottomMarginPx) {
                    bottomParams.topMargin = bottomMarginPx
                    bottomView.layoutParams = bottomParams
                }
            }
        }
    }
}
