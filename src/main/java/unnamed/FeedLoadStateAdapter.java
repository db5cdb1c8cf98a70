/*
 * Paging footer that shows loading or failure for a feed. onCreateViewHolder inflates the footer
 * layout and binds its progress bar, retry button and text into a MultiViewBinding;
 * onBindViewHolder toggles them from the LoadState and hooks retry to the handler;
 * onViewAttachedToWindow makes the footer span every column of a staggered grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

public final class FeedLoadStateAdapter extends LoadStateAdapter {

    public final FeedRetryHandler listener;

    public FeedLoadStateAdapter(FeedRetryHandler retryHandler) {
        super();
        this.listener = retryHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState state) {
        FeedLoadStateViewHolder viewHolder = (FeedLoadStateViewHolder) holder;
        FeedRetryHandler retryHandler = this.listener;
        // Loading shows only the progress bar, Error only the retry button with the failure text;
        // any other state hides both and keeps the loading text.
        boolean loading = state instanceof LoadState.Loading;
        boolean failed = state instanceof LoadState.Error;
        MultiViewBinding binding = viewHolder.binding;
        View progress = (ProgressBar) binding.firstView;
        View retry = (Button) binding.secondView;
        // 0 and 8 are View.VISIBLE and View.GONE, so hidden views take no space.
        progress.setVisibility(loading ? 0 : 8);
        retry.setVisibility(failed ? 0 : 8);
        ((TextView) binding.thirdView).setText(failed ? R.string.home_feed_load_failed : R.string.home_feed_loading);
        // A fresh listener is set on every bind, replacing the one from whatever item this
        // recycled holder showed before.
        retry.setOnClickListener(new FeedRetryClickListener(retryHandler, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState state) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_feed_load_state, parent, false);
        // missingId always names the view being looked up, so on failure the message cites the
        // first one that was not found.
        int missingId = R.id.home_feed_load_progress;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.home_feed_load_progress);
        if (progress != null) {
            missingId = R.id.home_feed_load_retry;
            Button retry = (Button) ViewBindings.findChildViewById(view, R.id.home_feed_load_retry);
            if (retry != null) {
                missingId = R.id.home_feed_load_text;
                TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.home_feed_load_text);
                if (text != null) {
                    FrameLayout root = (FrameLayout) view;
                    MultiViewBinding binding = new MultiViewBinding(root, progress, retry, text, 13);
                    return new FeedLoadStateViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three child views is missing from the layout.
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        RecyclerView.ViewHolder viewHolder = (FeedLoadStateViewHolder) holder;
        super.onViewAttachedToWindow(viewHolder);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // When already full span nothing is set again; layout params from other layout
            // managers are left as they are.
            if (params.isFullSpan()) {
                return;
            }
            params.setFullSpan(true);
            return;
        }
    }
}
