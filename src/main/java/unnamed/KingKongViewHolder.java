package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A shortcut icon (king-kong) cell: its binding, and the adapter that binds it (icon width and
 * click handler).
 */
public final class KingKongViewHolder extends RecyclerView.ViewHolder {
    public final KingKongAdapter adapter;
    public final DynamicBinding binding;

    public KingKongViewHolder(KingKongAdapter adapter, DynamicBinding binding) {
        super((View) binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
