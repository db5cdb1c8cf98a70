/*
 * RecyclerView holder whose item view is the MultiRoleHolder's secondary view; it keeps the
 * adapter and that holder for binding.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final ItemAdapter adapter;
   public final MultiRoleHolder binding;

   public ItemViewHolder(final ItemAdapter adapter, final MultiRoleHolder multiRoleHolder) {
      // secondary must be a FrameLayout, or the cast throws before the holder exists.
      super((FrameLayout) multiRoleHolder.secondary);
      this.adapter = adapter;
      this.binding = multiRoleHolder;
   }
}
