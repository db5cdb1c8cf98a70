package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * One row of the article collection list: its binding, and what a click on the row is handed,
 * the item's id.
 */
public final class ButtonHolder extends RecyclerView.ViewHolder {
    public final AgreementDetailBinding binding;
    public final Function1 onItemClick;

    public ButtonHolder(AgreementDetailBinding binding, Function1 onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
