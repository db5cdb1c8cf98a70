/*
 * DiffUtil callback for Row items. Two rows count as the same item when ObjectUtils.areEqual
 * matches their keys, and as unchanged when equals holds.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback2 extends DiffUtil.ItemCallback {
   @Override
   public final boolean areContentsTheSame(Object a, Object b) {
      Row oldItem = (Row)a;
      Row newItem = (Row)b;
      // These getClass() calls only null-check both rows.
      oldItem.getClass();
      newItem.getClass();
      return oldItem.equals(newItem);
   }

   @Override
   public final boolean areItemsTheSame(Object a, Object b) {
      Row oldItem = (Row)a;
      Row newItem = (Row)b;
      oldItem.getClass();
      newItem.getClass();
      return ObjectUtils.areEqual(oldItem.key, newItem.key);
   }
}
