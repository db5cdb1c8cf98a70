/*
 * DiffUtil item callback for HomeKingKong lists. Two items count as the same entry when their id
 * fields match, and as unchanged only when equals holds, so an item whose id stays but whose
 * fields change is reported as changed in place rather than removed and inserted.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
        final HomeKingKong oldItemF = (HomeKingKong) oldItem;
        final HomeKingKong newItemF = (HomeKingKong) newItem;
        oldItemF.getClass();
        newItemF.getClass();

        return oldItemF.equals(newItemF);
    }

    @Override
    public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
        final HomeKingKong oldItemF = (HomeKingKong) oldItem;
        final HomeKingKong newItemF = (HomeKingKong) newItem;
        oldItemF.getClass();
        newItemF.getClass();

        return oldItemF.id == newItemF.id;
    }
}
