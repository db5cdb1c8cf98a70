package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wh.yuyabo.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The home header's banner pages: each shows its banner's image, and a tap hands the banner to
 * onBannerClick (ActionClickListener kind 4).
 */
public final class ItemAdapter extends BannerAdapter<HomeBanner, ItemViewHolder> {
    public final Function1 onBannerClick;

    public ItemAdapter(Function1 onBannerClick) {
        super(new ArrayList<>());
        this.onBannerClick = onBannerClick;
    }

    @Override
    public ItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_banner, parent, false);
        ImageView image = page.findViewById(R.id.home_banner_image);
        // Kind 22: the banner page, its image first and its root frame second.
        return new ItemViewHolder(this, new MultiRoleHolder(22, image, (FrameLayout) page));
    }

    @Override
    public void onBindView(ItemViewHolder holder, HomeBanner banner, int position, int size) {
        ImageView image = (ImageView) holder.binding.primary;
        Glide.with(image).load(banner.imageUrl).into(image);
        holder.itemView.setOnClickListener(new ActionClickListener(4, this, banner));
    }
}
