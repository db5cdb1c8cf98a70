package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;

/**
 * Kind 0 runs after a render of the life search page: the two-column grid assigns its spans
 * anew, so replaced results leave no gaps between the columns.
 */
public final class LifeSearchTask implements Runnable {
    public final LifeSearchActivity activity;
    public final int kind;

    public LifeSearchTask(LifeSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView.LayoutManager layoutManager = activity.binding.resultList.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
        }
    }
}
