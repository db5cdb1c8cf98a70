/*
 * Keeps a store search row's binding and its listener. StoreItemClickAction reads the listener to
 * hand over the chosen item, and the binding's root becomes the holder's itemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A store search row and where its choice goes. */
public final class StoreSearchViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewBinding binding;
    public final ReceiverCallbackDispatcher listener;

    public StoreSearchViewHolder(MultiViewBinding binding, ReceiverCallbackDispatcher listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
