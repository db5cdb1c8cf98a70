/*
 * Places binding.target just above binding.anchor and hides it when the anchor's text edge would
 * reach the right bound derived from the parent width.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout

internal object FloatingViewPositioner {
    fun updatePosition(binding: ScalableBinding, density: Float) {
        val topMargin: Int = binding.anchor.top - (density * 1.508f).toInt()
        val followView = binding.target
        val params = followView.layoutParams as FrameLayout.LayoutParams
        // The layout params are reassigned only when the margin changes.
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            followView.layoutParams = params
        }
        val availableWidth = (binding.parent.width - (157.0f * density))
        val rightTextEdge = (binding.anchor.left.toFloat()
                + Math.max(binding.leftMarker.width, binding.rightMarker.width).toFloat())
        // The +0.5 and toInt round the pixel gap.
        val rightBound = (availableWidth - ((density * 8.0f) + 0.5f).toInt())
        followView.visibility =
            if (rightTextEdge < rightBound) View.VISIBLE else View.GONE
    }
}
