/*
 * Wraps one list row for a RecyclerView: the binding's root, cast to ConstraintLayout, becomes the
 * item view, and the binding stays on the holder for setting data.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    /**
     * 列表项的布局绑定
     */
    public final ActivityUserMineSwitchTenantBinding binding;

  public BindingViewHolder(ActivityUserMineSwitchTenantBinding binding) {
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }
}
