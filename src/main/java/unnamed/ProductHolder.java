package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * A product card of the home feed: its image, price and title views, and the click handler that
 * opens the product.
 */
public final class ProductHolder extends RecyclerView.ViewHolder {
    public final ActivityUserMineSwitchTenantBinding binding;
    public final Function1 onItemClick;

    public ProductHolder(ActivityUserMineSwitchTenantBinding binding, Function1 onItemClick) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
