/*
 * Shows at most one status row for the home feed: loading, empty or failed, with a retry button
 * wired to the handler given at construction. setState drives everything. The row exists only
 * while state is non-null, and each change is reported to RecyclerView as an insert, change or
 * removal of position 0, so the notifications agree with getItemCount. Binding reads the current
 * state to toggle the spinner, icon and retry button and to pick the text. When the row is
 * attached to a staggered grid, it is forced to span all columns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

public final class HomeFeedStateAdapter extends RecyclerView.Adapter<FeedStateViewHolder> {
    public final FeedRetryHandler retryHandler;
    /**
     * Null means hidden and no item; otherwise it is the LoadState2 value shown in the single row.
     */
    public LoadState2 state;

    public HomeFeedStateAdapter(FeedRetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    public final void setState(LoadState2 newState) {
        // Submitting the current state again is ignored, so repeated submitLoading() calls cause
        // no rebind.
        if (this.state == newState) {
            return;
        }
        LoadState2 previous = this.state;
        this.state = newState;
        // Hidden to visible: the count goes from 0 to 1, so position 0 is inserted.
        if (previous == null && newState != null) {
            notifyItemInserted(0);
        } else {
            // Reaching here with previous null would need newState null too, which the equality
            // check already returned on. So this branch runs when both states are non-null and
            // different; for example, LOADING to ERROR rebinds position 0.
            if (previous == null || newState != null) {
                notifyItemChanged(0);
                return;
            }
            // Visible to hidden: previous is non-null and newState is null, so the count drops
            // from 1 to 0.
            notifyItemRemoved(0);
        }
    }

    public final void submitLoading() {
        setState(LoadState2.LOADING);
    }

    public final void submitEmpty() {
        setState(LoadState2.EMPTY);
    }

    public final void submitError() {
        setState(LoadState2.ERROR);
    }

    public final void submitHidden() {
        setState(null);
    }

    @Override
    public int getItemCount() {
        return this.state != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(FeedStateViewHolder feedStateViewHolder, int i) {
        feedStateViewHolder.getClass();
        LoadState2 loadState = this.state;
        // A bind can arrive after submitHidden() has cleared the state; the holder is then left as
        // it is.
        if (loadState == null) {
            return;
        }
        FeedStateBinding feedStateBinding = feedStateViewHolder.binding;
        FeedRetryHandler feedRetryHandler = this.retryHandler;
        boolean loading = loadState == LoadState2.LOADING;
        boolean error = loadState == LoadState2.ERROR;
        ProgressBar progressBar = (ProgressBar) feedStateBinding.progress;
        Button button = (Button) feedStateBinding.retry;
        // 0 and 8 are View.VISIBLE and View.GONE: the spinner shows only while loading, and the
        // icon shows in every other state.
        progressBar.setVisibility(loading ? 0 : 8);
        ((ImageView) feedStateBinding.icon).setVisibility(loading ? 8 : 0);
        // The retry button is visible only for ERROR, though a new listener is attached on every
        // bind.
        button.setVisibility(error ? 0 : 8);
        button.setOnClickListener(new FeedRetryClickListener(feedRetryHandler, 0));
        TextView textView = (TextView) feedStateBinding.text;
        // Ordinals 0, 1 and 2 pick the loading, empty and failure texts. Any other ordinal goes to
        // Unreachable.fail() and returns before setText.
        int ordinal = loadState.ordinal();
        if (ordinal == 0) {
            i = R.string.home_feed_loading;
        } else if (ordinal == 1) {
            i = R.string.home_feed_empty;
        } else {
            if (ordinal != 2) {
                Unreachable.fail();
                return;
            }
            i = R.string.home_feed_load_failed;
        }
        textView.setText(i);
    }

    @Override
    public FeedStateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_feed_empty, viewGroup, false);
        // missingId always holds the ID being looked up, so the message below names the first
        // required view not found. All five views must exist for a holder to be built.
        int missingId = R.id.home_feed_state_container;
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.home_feed_state_container)) != null) {
            missingId = R.id.home_feed_state_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.home_feed_state_icon);
            if (imageView != null) {
                missingId = R.id.home_feed_state_progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.home_feed_state_progress);
                if (progressBar != null) {
                    missingId = R.id.home_feed_state_retry;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.home_feed_state_retry);
                    if (button != null) {
                        missingId = R.id.home_feed_state_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.home_feed_state_text);
                        if (textView != null) {
                            return new FeedStateViewHolder(new FeedStateBinding((FrameLayout) view, imageView, progressBar, button, textView, 12));
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that ID goes into the
        // message.
        ErrorUtils.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onViewAttachedToWindow(FeedStateViewHolder feedStateViewHolder) {
        feedStateViewHolder.getClass();
        super.onViewAttachedToWindow(feedStateViewHolder);
        ViewGroup.LayoutParams layoutParams = feedStateViewHolder.itemView.getLayoutParams();
        // the state item always spans every column of a staggered grid
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // Params already marked full span are left untouched, and layout params from other
            // layout managers are ignored.
            if (staggeredParams.isFullSpan()) {
                return;
            }
            staggeredParams.setFullSpan(true);
        }
    }
}
