/*
 * RecyclerView list adapter that shows each HomeKingKong item as an icon and a title, diffed
 * through ItemDiffCallback. onCreateViewHolder inflates and binds the item layout, and
 * onBindViewHolder fills it, forcing the cell width from iconWidth when set and wiring the click.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import kotlin.jvm.functions.Function1;

public final class KingKongAdapter extends ListAdapter {
    public final Function1 onItemClick;
    /**
     * Width in pixels to force on each cell; null leaves the layout's own width.
     */
    public Integer iconWidth;

    public KingKongAdapter(ViewModelEventHandler viewModelEventHandler) {
        super(ItemDiffCallback.INSTANCE);

        this.onItemClick = viewModelEventHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int targetWidth;

        KingKongViewHolder viewHolder = (KingKongViewHolder) holder;
        Object item = getItem(position);
        HomeKingKong homeKingKong = (HomeKingKong) item;
        DynamicBinding dynamicBinding = viewHolder.binding;

        KingKongAdapter kingKongAdapter = viewHolder.adapter;

        // Width is written and layout requested only when it differs, so rebinding a cell already
        // at the target width costs no extra layout pass.
        if (kingKongAdapter.iconWidth != null &&
                ((FrameLayout) dynamicBinding.primary).getLayoutParams().width != (targetWidth = kingKongAdapter.iconWidth.intValue())) {
            ((FrameLayout) dynamicBinding.primary).getLayoutParams().width = targetWidth;
            ((FrameLayout) dynamicBinding.primary).requestLayout();
        }

        // Icon, title and click listener are set on every bind because holders are reused for
        // other items.
        ImageLoader.load((ImageView) dynamicBinding.secondary, homeKingKong.iconUrl);
        ((TextView) dynamicBinding.extra).setText(homeKingKong.title);
        ((FrameLayout) dynamicBinding.primary).setOnClickListener(new ActionClickListener(9, kingKongAdapter, homeKingKong));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home_item_king_kong, viewGroup, false);

        // i holds the last ID looked up, so the error below names the first required view that is
        // missing.
        int i = R.id.home_king_kong_icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (iconView != null) {
            i = R.id.home_king_kong_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvTitle != null) {
                FrameLayout frameLayout = (FrameLayout) view;
                Object instance = DynamicBinding.instance;
                DynamicBinding binding = new DynamicBinding(20, frameLayout, iconView, tvTitle);
                return new KingKongViewHolder(this, binding);
            }
        }
        // Reached only when the icon or title view is absent from the inflated layout.
        ErrorThrower.throwError("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(i)));
        return null;
    }
}
