/*
 * Plain RecyclerView view holder that only wraps the item view it is given.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ItemViewHolder2(View view) {
        super(view);
    }
}
