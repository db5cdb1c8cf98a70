/*
 * Row holder whose item view is the binding's first view; that view must be a LinearLayout or the
 * cast fails.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public final EarnEntranceRepository binding;

    public CardItemViewHolder(EarnEntranceRepository binding) {
        super((LinearLayout) binding.first);
        this.binding = binding;
    }
}
