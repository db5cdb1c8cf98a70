/*
 * RecyclerView holder whose item view is the binding's root TextView; it keeps the binding and an
 * item-click callback.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class TextItemViewHolder2 extends RecyclerView.ViewHolder {
   public final AnimationHolder binding;
   public final Function1 onItemClick;

   public TextItemViewHolder2(AnimationHolder binding, Function1 onItemClick) {
      // The root is cast to TextView, so a binding whose root is another view type throws
      // ClassCastException here.
      super((TextView)binding.root);
      // A null click callback is rejected with a NullPointerException.
      onItemClick.getClass();
      this.binding = binding;
      this.onItemClick = onItemClick;
   }
}
