/*
 * Wraps a DynamicBinding as a RecyclerView view holder, using the binding's primary view, cast to
 * FrameLayout, as the item view.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final DynamicBinding binding;

    public BindingViewHolder2(DynamicBinding dynamicBinding) {
        super((FrameLayout) dynamicBinding.primary);
        this.binding = dynamicBinding;
    }
}
