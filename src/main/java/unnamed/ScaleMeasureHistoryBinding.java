/*
 * Holds the history page's root LinearLayout, which getRoot returns, and its history RecyclerView;
 * no other views are bound here.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of the ScaleMeasureHistoryBinding screen, bound by its owner. */
public final class ScaleMeasureHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView historyList;

    public ScaleMeasureHistoryBinding(LinearLayout root, RecyclerView historyList) {
        this.root = root;
        this.historyList = historyList;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
