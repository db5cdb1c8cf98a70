/*
 * Keeps a load-state row's binding and passes its root view to RecyclerView as the recycled item
 * view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedLoadStateViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewBinding binding;

    public FeedLoadStateViewHolder(MultiViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
