/*
 * Holds one row for EarnMealAdapter. The binding's root LinearLayout becomes the item view, and
 * the adapter and binding stay reachable for row logic.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {

    public final EarnEntranceRepository binding;

    public final EarnMealAdapter adapter;

    /**
     * Rounds scale*dp to the nearest pixel by adding 0.5 before truncating. For example, scale
     * 2.75 and dp 10 gives 27.5+0.5=28.0, which becomes 28.
     */
    public static final int dpToPx(float scale, float dp) {
        return (int) ((scale * dp) + 0.5f);
    }

    public ItemViewHolder3(EarnMealAdapter adapter, EarnEntranceRepository binding) {
        super((LinearLayout) binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
