/*
 * Splits one gap between the two columns and puts one gap above every row but the first.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the withdraw options of the two-column grid 6 dp apart. */
class WithdrawOptionDecoration(density: Float) : RecyclerView.ItemDecoration() {
    private val gap = (6 * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % 2
        // With a gap of 12, column 0 gets a right offset of 6 and column 1 a left offset of 6.
        outRect.set(column * gap / 2, if (position >= 2) gap else 0, gap - (column + 1) * gap / 2, 0)
    }
}
