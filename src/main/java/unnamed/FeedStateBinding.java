/*
 * Holds one feed state row's views, an icon, a progress bar, a retry button and a text, inside a
 * FrameLayout root. Holders reach them through fields instead of view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of home_item_feed_empty. */
public final class FeedStateBinding implements ViewBinding {
    public final int kind;
    public final FrameLayout rootView;
    public final ImageView icon;
    public final ProgressBar progress;
    public final Button retry;
    public final TextView text;

    public FeedStateBinding(FrameLayout rootView, ImageView icon, ProgressBar progress, Button retry, TextView text, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.icon = icon;
        this.progress = progress;
        this.retry = retry;
        this.text = text;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout. FeedStateViewHolder passes it to RecyclerView as the item view.
        return rootView;
    }
}
