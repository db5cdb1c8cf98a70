package unnamed;

import android.view.View;

/** The choose button of a store search row: hands the store to the row's listener. */
public final class StoreItemClickAction implements View.OnClickListener {
    public final int kind;
    public final StoreSearchViewHolder holder;
    public final UserMineStoreSearchItem item;

    public StoreItemClickAction(int kind, StoreSearchViewHolder holder, UserMineStoreSearchItem item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.listener.invoke(item);
    }
}
