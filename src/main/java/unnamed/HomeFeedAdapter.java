/*
 * Paged home-feed adapter that maps each HomeItem to one of three holders: plain feed cards,
 * recommendation blocks and product tiles. getItemViewType chooses the view type from
 * HomeItem.type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it by
 * dispatching on the holder's class. Feed cards get a KitContentFeedCardUi with per-type labels
 * and heights. Recommendation blocks switch between a banner, a two-image row and a three-image
 * row. Products show an image, a title and a price. onViewAttachedToWindow makes every item a
 * single-span cell at full width inside a staggered grid.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;
import com.youth.banner.Banner;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeFeedAdapter extends PagingDataAdapter {
    /**
     * Static, so every adapter instance hands this same callback to each
     * FeedItemViewHolder.create.
     */
    public static final ProviderDispatcher feedItemCallback = new ProviderDispatcher(11);
    public int scrollPosition;
    /**
     * Passed straight to recommend and product holders; feed cards get a CaseDispatchFunction
     * wrapping this adapter instead.
     */
    public final CaseDispatchFunction clickHandler;
    /**
     * Used only by RecommendViewHolder.
     */
    public final ContinuationDispatcher navigator;

    public HomeFeedAdapter(CaseDispatchFunction caseDispatchFunction, ContinuationDispatcher continuationDispatcher) {
        // HomeItemDiff tells the paging differ which items match, so only those that changed are
        // rebound.
        super(HomeItemDiff.INSTANCE);
        this.clickHandler = caseDispatchFunction;
        this.navigator = continuationDispatcher;
    }

    // 1: regular feed card, 2: recommendation block, 3: product
    @Override
    public final int getItemViewType(int i) {
        HomeItem homeItem = (HomeItem) getItem(i);
        // Paging can return null for a placeholder that is not loaded yet; it is shown as a plain
        // feed card.
        if (homeItem == null) {
            return 1;
        }
        if (homeItem.type == 5) {
            return 2;
        }
        // Example: type 5 gives 2, type 6 gives 3, and types 1, 2, 3 or 4 all give 1.
        return homeItem.type == 6 ? 3 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Throws NullPointerException at once if the holder is null.
        viewHolder.getClass();
        HomeItem homeItem = (HomeItem) getItem(i);
        if (homeItem != null) {
            // Read before the holder branches because feed cards use it unless type is 4, and
            // products replace it with fallbackPrice when it is blank.
            String rawPrice = homeItem.price;
            if (viewHolder instanceof FeedItemViewHolder) {
                FeedItemViewHolder feedItemViewHolder = (FeedItemViewHolder) viewHolder;
                String id = homeItem.id;
                String title = homeItem.title;
                String coverUrl = homeItem.imageUrl;
                Integer coverWidth = homeItem.coverWidth;
                Integer coverHeight = homeItem.coverHeight;
                int type = homeItem.type;
                boolean z = type == 3;
                String duration = homeItem.duration;
                // A duration is kept only for type 3 items with non-blank text; any other type
                // gets null even if the field is set.
                if (duration == null || StringUtils.isBlankText(duration) || type != 3) {
                    duration = null;
                }
                String str = homeItem.badge;
                // A blank badge counts as missing; only type 1 then falls back to a fixed label,
                // and other types get no badge.
                if (str == null || (str = !StringUtils.isBlankText(str) ? str : null) == null) {
                    if (type == 1) {
                        str = "文章";
                    } else {
                        str = null;
                    }
                }
                String str2 = homeItem.tag;
                // A blank tag falls back to a fixed label for types 1, 2, 3 and 6; any other type
                // gets null.
                if (str2 == null || (str2 = !StringUtils.isBlankText(str2) ? str2 : null) == null) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 6) {
                                    str2 = null;
                                } else {
                                    str2 = "商品";
                                }
                            } else {
                                str2 = "热门视频";
                            }
                        } else {
                            str2 = "限免课堂";
                        }
                    } else {
                        str2 = "精品文章";
                    }
                }
                String str3 = type == 4 ? null : rawPrice;
                // Example: type 1, 3 or 6 keeps 170, type 2 gets 196, and type 4 or 5 gets null.
                Integer num = 170;
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3 && type != 6) {
                            num = null;
                        }
                    } else {
                        num = 196;
                    }
                }
                feedItemViewHolder.bind(new KitContentFeedCardUi(id, title, coverUrl, coverWidth, coverHeight, z, duration, str, str2, str3, num, homeItem));
                return;
            }
            if (viewHolder instanceof RecommendViewHolder) {
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) viewHolder;
                AnimationHolder animationHolder = recommendViewHolder.bannerBinding;
                EarnEntranceRepository earnEntranceRepository = recommendViewHolder.tripleImagesBinding;
                ActivityUserMineSwitchTenantBinding activityUserMineSwitchTenantBinding = recommendViewHolder.doubleImagesBinding;
                List<RecommendItem> items = homeItem.bannerItems;
                ((MaterialCardView) recommendViewHolder.cardBinding.target).setOnClickListener(new ActionClickListener(6, recommendViewHolder, homeItem));
                Integer num2 = homeItem.layoutType;
                // layoutType 1 shows the two-image row, 2 shows the three-image row, and null or
                // any other value falls through to the banner.
                if (num2 == null || num2.intValue() != 1) {
                    if (num2 != null && num2.intValue() == 2) {
                        ((Banner) animationHolder.bannerView).stop();
                        ((Banner) animationHolder.bannerView).setVisibility(8);
                        ((LinearLayout) activityUserMineSwitchTenantBinding.sizesOrParams).setVisibility(8);
                        ((LinearLayout) earnEntranceRepository.second).setVisibility(0);
                        ShapeableImageView shapeableImageView = (ShapeableImageView) earnEntranceRepository.third;
                        // This layout reads entries 0 to 2, so it expects bannerItems to hold at
                        // least three entries; layout 1 reads only entries 0 and 1.
                        recommendViewHolder.bindImage(shapeableImageView, homeItem, (RecommendItem) items.get(0));
                        ImageView imageView = (ImageView) earnEntranceRepository.fourth;
                        recommendViewHolder.bindImage(imageView, homeItem, (RecommendItem) items.get(1));
                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) earnEntranceRepository.fifth;
                        recommendViewHolder.bindImage(shapeableImageView2, homeItem, (RecommendItem) items.get(2));
                        return;
                    }
                    // Banner case: the banner is made visible and both image rows are hidden
                    // before the list is submitted.
                    Banner banner = (Banner) animationHolder.bannerView;
                    banner.setVisibility(0);
                    ((LinearLayout) activityUserMineSwitchTenantBinding.sizesOrParams).setVisibility(8);
                    ((LinearLayout) earnEntranceRepository.second).setVisibility(8);
                    RecommendBannerAdapter recommendBannerAdapter = recommendViewHolder.bannerAdapter;
                    recommendBannerAdapter.submitList(items);
                    banner.setOnBannerListener(new ActionDispatcher(9, recommendViewHolder, homeItem));
                    // Auto-looping starts only when there is more than one slide; with one slide
                    // or none the banner is stopped so a recycled holder does not keep scrolling.
                    if (items.size() > 1) {
                        banner.isAutoLoop(true);
                        banner.start();
                        return;
                    } else {
                        banner.isAutoLoop(false);
                        banner.stop();
                        return;
                    }
                }
                ((Banner) animationHolder.bannerView).stop();
                ((Banner) animationHolder.bannerView).setVisibility(8);
                ((LinearLayout) activityUserMineSwitchTenantBinding.sizesOrParams).setVisibility(0);
                ((LinearLayout) earnEntranceRepository.second).setVisibility(8);
                // Two-image case: entries 0 and 1 go to the two ShapeableImageViews of the double
                // row.
                ShapeableImageView shapeableImageView3 = (ShapeableImageView) activityUserMineSwitchTenantBinding.extras;
                recommendViewHolder.bindImage(shapeableImageView3, homeItem, (RecommendItem) items.get(0));
                ShapeableImageView shapeableImageView4 = (ShapeableImageView) activityUserMineSwitchTenantBinding.cache;
                recommendViewHolder.bindImage(shapeableImageView4, homeItem, (RecommendItem) items.get(1));
                return;
            }
            if (viewHolder instanceof ProductHolder) {
                ProductHolder productHolder = (ProductHolder) viewHolder;
                ActivityUserMineSwitchTenantBinding activityUserMineSwitchTenantBinding2 = productHolder.binding;
                ShapeableImageView shapeableImageView5 = (ShapeableImageView) activityUserMineSwitchTenantBinding2.sizesOrParams;
                ImageLoader.load(shapeableImageView5, homeItem.imageUrl);
                TextView textView = (TextView) activityUserMineSwitchTenantBinding2.extras;
                String title2 = homeItem.title;
                textView.setText(title2);
                TextView textView2 = (TextView) activityUserMineSwitchTenantBinding2.cache;
                // Example: a blank price "" is replaced by fallbackPrice before the text is
                // styled.
                if (StringUtils.isBlankText(rawPrice)) {
                    rawPrice = homeItem.fallbackPrice;
                }
                SpannableString spannableString = new SpannableString(rawPrice);
                // Shrink a leading currency sign
                if (TextSearch.containsText(rawPrice, "¥", false) || TextSearch.containsText(rawPrice, "￥", false)) {
                    // 0.625 makes the first character five eighths of the text size; flag 33 is
                    // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not shrunk.
                    spannableString.setSpan(new RelativeSizeSpan(0.625f), 0, 1, 33);
                }
                textView2.setText(spannableString);
                ((ConstraintLayout) activityUserMineSwitchTenantBinding2.root).setOnClickListener(new ActionClickListener(5, productHolder, homeItem));
            }
        }
    }

    /**
     * Builds a holder from the view type chosen in getItemViewType; any type other than 2 or 3
     * makes a feed card.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        from.getClass();
        CaseDispatchFunction caseDispatchFunction = this.clickHandler;
        // Recommend blocks inflate a layout whose root is the MaterialCardView, without attaching
        // it to the parent.
        if (i == 2) {
            View inflate = from.inflate(R.layout.home_item_feed_recommend, viewGroup, false);
            if (inflate == null) {
                ErrorThrower.fail("rootView");
                return null;
            }
            return new RecommendViewHolder(new MultiTypeHandler((MaterialCardView) inflate, 19), caseDispatchFunction, this.navigator);
        }
        if (i == 3) {
            View inflate2 = from.inflate(R.layout.home_item_product, viewGroup, false);
            // i2 always holds the ID being looked up, so the error below names the first child
            // that is missing.
            int i2 = R.id.home_product_image;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, R.id.home_product_image);
            if (shapeableImageView != null) {
                i2 = R.id.home_product_price;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.home_product_price);
                if (textView != null) {
                    i2 = R.id.home_product_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.home_product_title);
                    if (textView2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                        ActivityUserMineSwitchTenantBinding activityUserMineSwitchTenantBinding = new ActivityUserMineSwitchTenantBinding(constraintLayout, shapeableImageView, textView, textView2, 15);
                        return new ProductHolder(activityUserMineSwitchTenantBinding, caseDispatchFunction);
                    }
                }
            }
            // Reached when any of the three product views is absent; ErrorThrower.fail is called
            // with the resource name.
            ErrorThrower.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            return null;
        }
        // Feed cards get new dispatch functions that wrap this adapter, together with the shared
        // static callback.
        return FeedItemViewHolder.create(viewGroup, new CaseDispatchFunction(this, 15), new DispatchFunction3(this, 24), feedItemCallback);
    }

    /**
     * Forces each staggered-grid item to be single-span and MATCH_PARENT wide, touching layout
     * params only when something changed.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        viewHolder.getClass();
        super.onViewAttachedToWindow(viewHolder);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.getClass();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            boolean z = false;
            if (layoutParams2.isFullSpan()) {
                layoutParams2.setFullSpan(false);
                z = true;
            }
            // Example: full span already false and width already -1 means nothing changed, so the
            // method returns without calling setLayoutParams and triggering a new layout.
            if (layoutParams.width != -1) {
                layoutParams.width = -1;
            } else if (!z) {
                return;
            }
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
    }
}
