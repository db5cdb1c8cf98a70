package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the scale's measurement history: its adapter and the row's views. */
public final class MeasureHistoryViewHolder extends RecyclerView.ViewHolder {
    public final MeasureHistoryAdapter adapter;
    public final GenericBinding binding;

    public MeasureHistoryViewHolder(MeasureHistoryAdapter adapter, GenericBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
