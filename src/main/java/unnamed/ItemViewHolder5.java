/*
 * RecyclerView holder that uses the binding's root, cast to FrameLayout, as its item view, and
 * keeps the binding for later access.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public final ActivityUserMineSwitchTenantBinding binding;

    public ItemViewHolder5(ActivityUserMineSwitchTenantBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }

}
