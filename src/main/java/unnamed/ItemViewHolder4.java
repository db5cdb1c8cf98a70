/*
 * Row holder whose item view is binding.host, which must be a ConstraintLayout or the
 * constructor's cast fails. It keeps the binding and a one-argument callback.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public final AgreementDetailBinding binding;
    public final Function1 callback;

    public ItemViewHolder4(AgreementDetailBinding binding, Function1 callback) {
        super((ConstraintLayout) binding.host);
        this.binding = binding;
        this.callback = callback;
    }
}
