/*
 * Wraps a FeedStateBinding. It hands the binding's root to RecyclerView and keeps the binding for
 * later binds.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedStateViewHolder extends RecyclerView.ViewHolder {
    public final FeedStateBinding binding;

    public FeedStateViewHolder(FeedStateBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
