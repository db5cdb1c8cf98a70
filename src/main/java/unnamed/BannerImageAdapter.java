/*
 * Feeds a banner carousel: each slide is a full-size, center-cropped ImageView, bound by loading
 * the item's image URL, and the whole list can be swapped in one call.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class BannerImageAdapter extends BannerAdapter<RecommendItem, BannerImageHolder> {
    public BannerImageAdapter(List<RecommendItem> list) {
        super(list);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final void onBindView(BannerImageHolder holder, RecommendItem data, int i, int i2) {
        // The getClass calls are null checks that throw before any image load when the holder or
        // item is null.
        holder.getClass();
        data.getClass();
        ImageLoader.load(holder.imageView, data.imageUrl);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final BannerImageHolder onCreateHolder(ViewGroup parent, int i) {
        parent.getClass();
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT for both width and height, so the image fills the slide.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    public final void submitList(List list) {
        // Replaces the backing list in place and redraws every slide; no per-item diffing is done.
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
