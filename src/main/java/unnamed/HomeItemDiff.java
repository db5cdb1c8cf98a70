package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Home feed items are the same item when their ids match, and unchanged when they are equal. */
public final class HomeItemDiff extends DiffUtil.ItemCallback<Object> {
    public static final HomeItemDiff INSTANCE = new HomeItemDiff();

    private HomeItemDiff() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((HomeItem) oldItem).id.equals(((HomeItem) newItem).id);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
