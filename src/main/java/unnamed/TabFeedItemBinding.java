/*
 * Holds the tab feed's view references, where one RecyclerView is both the root and the list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of home_fragment_tab_feed: the list is the root. */
public final class TabFeedItemBinding implements ViewBinding {
    public final RecyclerView rootView;
    /**
     * TabFeedTask reads this field to scroll the list back to position 0.
     */
    public final RecyclerView recyclerView;

    public TabFeedItemBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
