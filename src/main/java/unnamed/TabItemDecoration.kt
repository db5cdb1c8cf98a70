package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Spaces the cards of a tab feed's two-column grid 4 dp apart; full-width rows keep no side gap. */
class TabItemDecoration(
    private val fragment: TabFeedFragment,
    recyclerView: RecyclerView,
) : RecyclerView.ItemDecoration() {
    private val gap = (4 * recyclerView.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        if (params == null || params.isFullSpan) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(gap, gap, gap, gap)
    }
}
