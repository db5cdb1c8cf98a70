package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutItemViewHolder extends RecyclerView.ViewHolder {
    public final DeviceParamsProvider binding;

    /**
     * binding.getRoot() must be a LinearLayout, and it becomes the item view.
     */
    public LayoutItemViewHolder(DeviceParamsProvider binding) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
