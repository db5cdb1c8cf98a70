package unnamed;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The image carousel of a home recommend card: one RecommendItem image a page.
 */
public final class RecommendBannerAdapter extends BannerImageAdapter<Object> {

    public RecommendBannerAdapter(List items) {
        super(items);
    }

    /** Shows these items from the first page on. */
    public final void submitList(List items) {
        setDatas(items);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Object data, int position, int size) {
        ImageLoader.load(holder.imageView, ((RecommendItem) data).imageUrl);
    }
}
