package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One tenant row of the switch list, with its views.
 */
public final class TenantViewHolder extends RecyclerView.ViewHolder {
    public final TenantSwitchAdapter adapter;
    public final ActivityMainBinding binding;

    public TenantViewHolder(TenantSwitchAdapter adapter, ActivityMainBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
