/*
 * Row holder whose item view is the binding's primary view, which must be a TextView. The click
 * handler is stored but not called here.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class TextItemViewHolder3 extends RecyclerView.ViewHolder {
    public final MultiRoleHolder binding;
    public final Function1 clickHandler;

    public TextItemViewHolder3(MultiRoleHolder binding, Function1 function1) {
        super((TextView) binding.primary);
        this.binding = binding;
        this.clickHandler = function1;
    }
}
