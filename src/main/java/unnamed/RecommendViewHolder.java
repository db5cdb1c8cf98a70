/*
 * Recycler view holder for one home recommendation card, with a banner carousel, a two-image
 * column and a three-image row. The constructor finds all three sections under the item view,
 * wraps them in the binding objects kept as fields, and sets up the banner once. The single-click
 * and long-click callbacks are kept as fields. bindImage loads one image from a RecommendItem URL
 * and attaches a TrackedClickListener2 that gets this holder and both items.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHandler cardBinding;
    public final Function1 onItemSingleClick;
    public final Function2 onItemLongClick;
    public final RecommendBannerAdapter bannerAdapter;
    public final AnimationHolder bannerBinding;
    public final ActivityUserMineSwitchTenantBinding doubleImagesBinding;
    public final EarnEntranceRepository tripleImagesBinding;

    public RecommendViewHolder(MultiTypeHandler multiTypeHandler, CaseDispatchFunction caseDispatchFunction, ContinuationDispatcher continuationDispatcher) {
        // The card binding's target must be the MaterialCardView root; it becomes itemView, which
        // every later lookup searches.
        super((MaterialCardView) multiTypeHandler.target);
        this.cardBinding = multiTypeHandler;
        this.onItemSingleClick = caseDispatchFunction;
        this.onItemLongClick = continuationDispatcher;
        // The adapter starts with an empty list, so the carousel shows nothing until bannerAdapter
        // gets data.
        RecommendBannerAdapter bannerImageAdapter = new RecommendBannerAdapter(KotlinEmptyList.INSTANCE);
        this.bannerAdapter = bannerImageAdapter;
        View findViewById = this.itemView.findViewById(R.id.home_recommend_carousel);
        // A missing carousel ends construction through ErrorThrower.throwNullPointer with the
        // message "rootView".
        if (findViewById == null) {
            ErrorThrower.throwNullPointer("rootView");
            throw null;
        }
        Banner banner = (Banner) findViewById;
        this.bannerBinding = new AnimationHolder(19, banner, banner);
        View findViewById2 = this.itemView.findViewById(R.id.home_recommend_double);
        LinearLayout linearLayout = (LinearLayout) findViewById2;
        // i here, and i2 below, always hold the id about to be looked up, so the error message
        // names the first missing child. E.g. if the bottom image exists but the top does not, i
        // is home_recommend_double_top when the failure is reported.
        int i = R.id.home_recommend_double_bottom;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(findViewById2, R.id.home_recommend_double_bottom);
        if (shapeableImageView != null) {
            i = R.id.home_recommend_double_top;
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(findViewById2, R.id.home_recommend_double_top);
            if (shapeableImageView2 != null) {
                this.doubleImagesBinding = new ActivityUserMineSwitchTenantBinding(linearLayout, linearLayout, shapeableImageView, shapeableImageView2, 14);
                View findViewById3 = this.itemView.findViewById(R.id.home_recommend_triple);
                LinearLayout linearLayout2 = (LinearLayout) findViewById3;
                int i2 = R.id.home_recommend_triple_first;
                ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(findViewById3, R.id.home_recommend_triple_first);
                if (shapeableImageView3 != null) {
                    i2 = R.id.home_recommend_triple_second;
                    // The second triple image is looked up as a plain ImageView, unlike the
                    // ShapeableImageViews around it.
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(findViewById3, R.id.home_recommend_triple_second);
                    if (imageView != null) {
                        i2 = R.id.home_recommend_triple_third;
                        ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(findViewById3, R.id.home_recommend_triple_third);
                        if (shapeableImageView4 != null) {
                            this.tripleImagesBinding = new EarnEntranceRepository(linearLayout2, linearLayout2, shapeableImageView3, imageView, shapeableImageView4, 13);
                            // Banner setup runs only once every child is found; the loop time of
                            // 3000 is in milliseconds.
                            banner.setAdapter(bannerImageAdapter);
                            banner.setIndicator(new CircleIndicator(banner.getContext()));
                            banner.setLoopTime(3000L);
                            return;
                        }
                    }
                }
                ErrorThrower.throwNullPointer("Missing required view with ID: ".concat(findViewById3.getResources().getResourceName(i2)));
                throw null;
            }
        }
        ErrorThrower.throwNullPointer("Missing required view with ID: ".concat(findViewById2.getResources().getResourceName(i)));
        throw null;
    }

    /**
     * Loads recommendItem.imageUrl into imageView through ImageLoader. It replaces any earlier
     * click listener, so rebinding a recycled view drops the previous item's click target.
     */
    public final void bindImage(ImageView imageView, HomeItem homeItem, RecommendItem recommendItem) {
        ImageLoader.load(imageView, recommendItem.imageUrl);
        imageView.setOnClickListener(new TrackedClickListener2(this, homeItem, recommendItem));
    }
}
