/*
 * Click listener that reports each click to FTAutoTrack and then passes the bound UserMineProduct
 * to the owner's onItemClick callback.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class TrackedClickListener3 implements View.OnClickListener {
    public final int kind;
    public final ProductViewHolder owner;
    public final UserMineProduct item;

    public TrackedClickListener3(ProductViewHolder adapter, UserMineProduct item, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Tracking runs before the callback, so the click is recorded even if onItemClick
                // throws.
                FTAutoTrack.trackViewOnClick(view);
                owner.onItemClick.invoke(item);
                return;
            }
            default: {
                FTAutoTrack.trackViewOnClick(view);
                owner.onItemClick.invoke(item);
            }
        }
    }
}
