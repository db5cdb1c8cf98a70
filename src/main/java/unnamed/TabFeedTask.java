package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Posted on a tab feed's list after the home was reset: brings the list back to its top. */
public final class TabFeedTask implements Runnable {
    public final TabFeedFragment fragment;
    public final int kind;

    public TabFeedTask(TabFeedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        TabFeedItemBinding binding = fragment.binding;
        if (binding != null) {
            ((RecyclerView) binding.recyclerView).scrollToPosition(0);
        }
    }
}
