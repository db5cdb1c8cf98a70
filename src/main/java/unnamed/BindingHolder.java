/*
 * RecyclerView view holder that keeps an AgreementDetailBinding and a click callback; the
 * binding's root, cast to LinearLayout, becomes the item view.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final AgreementDetailBinding binding;
    public final Function1 clickHandler;

    public BindingHolder(AgreementDetailBinding binding, Function1 onClick) {
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.clickHandler = onClick;
    }
}
