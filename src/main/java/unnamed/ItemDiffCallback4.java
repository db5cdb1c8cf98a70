/*
 * DiffUtil callback for Row lists: rows are the same item when their keys match, and their
 * contents are unchanged when Row.equals holds for the whole row.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback4 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Row oldItem = (Row) obj;
        Row newItem = (Row) obj2;
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Row oldItem = (Row) obj;
        Row newItem = (Row) obj2;
        return ObjectUtils.areEqual(oldItem.key, newItem.key);
    }
}
