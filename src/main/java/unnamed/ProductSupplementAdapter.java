/*
 * Shows a list of UserMineProduct rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout and looks up each required child view, failing with the first missing id.
 * onBindViewHolder fills one row from items, including an optional image strip and a flash-sale
 * block whose countdown runs as a coroutine job in the holder's scope, and onViewRecycled cancels
 * that job. Each holder keeps at most one countdown job and one lazily created image adapter, and
 * boundHolders holds the holders that are bound. items is only read here, so code that fills it
 * must also notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brivelix.user.impl.ui.activity.UserMineProductSupplementActivity$ProductAdapter$ProductViewHolder$bindImages$adapter$1$1;
import com.brivelix.user.impl.ui.view.UserMineProductProgressBar;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlin.text.StringsKt;

public final class ProductSupplementAdapter extends RecyclerView.Adapter<ProductViewHolder> {

    /**
     * Passed to each new holder together with lifecycleScope; the adapter itself uses neither.
     */
    public final ReceiverCallbackDispatcher itemScope;
    public final LifecycleCoroutineScope lifecycleScope;
    /**
     * Backing list of UserMineProduct rows; getItemCount and onBindViewHolder read it by position.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Holds the holders between bind and recycle; because it is a set, rebinding a holder adds it
     * only once.
     */
    public final LinkedHashSet boundHolders = new LinkedHashSet();

    public ProductSupplementAdapter(LifecycleCoroutineScope lifecycleScope, ReceiverCallbackDispatcher itemScope) {
        this.itemScope = itemScope;
        this.lifecycleScope = lifecycleScope;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int holderPosition) {
        ProductViewHolder holder2 = holder;
        // The getClass call only forces a NullPointerException on a null holder.
        holder2.getClass();
        boundHolders.add(holder2);
        // Throws IndexOutOfBoundsException if items shrank without the adapter being notified.
        UserMineProduct item = (UserMineProduct) items.get(holderPosition);
        item.getClass();
        String keyword = item.keyword;
        boolean onSale = item.onSale;
        // A reused holder may still run the previous item's countdown, so it is cancelled and
        // cleared first; a row that is not on sale then keeps no job.
        Job job = holder2.job;
        if (job != null) {
            job.cancel(null);
        }
        holder2.job = null;
        ActivityUserMineProfileBinding ActivityUserMineProfileBinding = holder2.binding;
        ((ConstraintLayout) ActivityUserMineProfileBinding.root).setOnClickListener(new TrackedClickListener3(holder2, item, 0));
        ActivityUserMineProfileBinding.buyNow.setOnClickListener(new TrackedClickListener3(holder2, item, 1));
        List imageUrls = item.imageUrls;
        // An empty image list hides the strip; otherwise the image adapter and layout manager are
        // created once per holder, and later binds only replace the data.
        boolean isEmpty = imageUrls.isEmpty();
        RecyclerView imageList = (RecyclerView) ActivityUserMineProfileBinding.imageList;
        if (isEmpty) {
            imageList.setVisibility(8);
        } else {
            imageList.setVisibility(0);
            ProductImageAdapter adapter = holder2.imageAdapter;
            if (adapter == null) {
                adapter = new ProductImageAdapter();
                holder2.imageAdapter = adapter;
                imageList.setLayoutManager(new UserMineProductSupplementActivity$ProductAdapter$ProductViewHolder$bindImages$adapter$1$1(holder2.itemView.getContext(), 0, false));
                imageList.setAdapter(adapter);
            }
            // The image adapter's list is cleared and refilled with this item's URLs, then fully
            // redrawn.
            ArrayList list = adapter.images;
            list.clear();
            list.addAll(imageUrls);
            adapter.notifyDataSetChanged();
        }
        // Flash-sale block: hidden along with its countdown for normal items; for flash-sale items
        // the countdown shows only while the item is on sale.
        boolean z2 = item.seckill;
        int soldPercent = item.soldPercent;
        View seckillLayout = ActivityUserMineProfileBinding.seckillLayout;
        TextView countdown = (TextView) ActivityUserMineProfileBinding.countdown;
        if (!z2) {
            seckillLayout.setVisibility(8);
            countdown.setVisibility(8);
        } else {
            seckillLayout.setVisibility(0);
            countdown.setVisibility(onSale ? 0 : 8);
            ((UserMineProductProgressBar) ActivityUserMineProfileBinding.countProgress).setProgress(soldPercent);
            ((TextView) ActivityUserMineProfileBinding.countPercent).setText(holder2.itemView.getContext().getString(R.string.user_mine_product_count_percent_format, Integer.valueOf(soldPercent)));
            // Remaining stock treats null as 0 and clamps negatives to 0, so stock -3 shows 0 and
            // stock 12 shows 12.
            TextView textView = (TextView) ActivityUserMineProfileBinding.countRemain;
            Context context = holder2.itemView.getContext();
            Integer stock = item.stock;
            int intValue = stock != null ? stock.intValue() : 0;
            if (intValue < 0) {
                intValue = 0;
            }
            textView.setText(context.getString(R.string.user_mine_product_count_remain_format, Integer.valueOf(intValue)));
            // A countdown job is launched only for flash-sale items that are on sale; a missing
            // expectSaleDownTime is passed as 0.
            if (onSale) {
                Long expectSaleDownTime = item.expectSaleDownTime;
                long jLongValue = expectSaleDownTime != null ? expectSaleDownTime.longValue() : 0L;
                Job job2 = holder2.job;
                if (job2 != null) {
                    job2.cancel(null);
                }
                // The job is kept on the holder so that the next bind or onViewRecycled can cancel
                // it.
                holder2.job = CoroutineLauncher.launch(holder2.scope, null, null, new CountdownBlock(jLongValue, holder2, null, 3), 3);
            }
        }
        ((TextView) ActivityUserMineProfileBinding.name).setText(item.name);
        TextView keywords = (TextView) ActivityUserMineProfileBinding.keyword;
        // Keywords show only when non-null and non-blank; both the ASCII comma and the full-width
        // comma become " | ", so "a,b，c" displays as "a | b | c".
        boolean z3 = keyword != null && !StringUtils.isBlank(keyword);
        keywords.setVisibility(z3 ? 0 : 8);
        if (keyword == null) {
            keyword = "";
        }
        keywords.setText(StringsKt.replace(StringsKt.replace(keyword, ",", " | ", false), "，", " | ", false));
        ((TextView) ActivityUserMineProfileBinding.price).setText(holder2.formatPrice(item.price));
        Context context2 = holder2.itemView.getContext();
        // Both prices pass through the holder's formatPrice, and the market price is also wrapped
        // in its format string.
        String string = context2.getString(R.string.user_mine_product_market_price_format, holder2.formatPrice(item.marketPrice));
        string.getClass();
        TextView textView2 = (TextView) ActivityUserMineProfileBinding.marketPrice;
        textView2.setText(string);
        // Adds Paint.STRIKE_THRU_TEXT_FLAG (16) to the existing flags instead of replacing them.
        textView2.setPaintFlags(textView2.getPaintFlags() | 16);
        // The sold-out image and the count layout appear only when the item is not on sale.
        ActivityUserMineProfileBinding.soldOut.setVisibility(onSale ? 8 : 0);
        ActivityUserMineProfileBinding.countLayout.setVisibility(onSale ? 8 : 0);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Forces a NullPointerException for a null parent.
        parent.getClass();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_mine_product_supplement, parent, false);
        // i always holds the id being looked up, so when a lookup returns null the failure message
        // names that first missing view.
        int i = R.id.user_product_buy_now;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_product_buy_now);
        if (textView != null) {
            i = R.id.user_product_count_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.user_product_count_layout);
            if (linearLayout != null) {
                i = R.id.user_product_count_percent;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_product_count_percent);
                if (textView2 != null) {
                    i = R.id.user_product_count_progress;
                    UserMineProductProgressBar userMineProductProgressBar = (UserMineProductProgressBar) ViewBindings.findChildViewById(inflate, R.id.user_product_count_progress);
                    if (userMineProductProgressBar != null) {
                        i = R.id.user_product_count_remain;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_product_count_remain);
                        if (textView3 != null) {
                            i = R.id.user_product_countdown;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_product_countdown);
                            if (textView4 != null) {
                                i = R.id.user_product_image_list;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.user_product_image_list);
                                if (recyclerView != null) {
                                    i = R.id.user_product_keyword;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_product_keyword);
                                    if (textView5 != null) {
                                        i = R.id.user_product_market_price;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_product_market_price);
                                        if (textView6 != null) {
                                            i = R.id.user_product_name;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_product_name);
                                            if (textView7 != null) {
                                                i = R.id.user_product_off_shelf_mask;
                                                View viewFindChildViewById = ViewBindings.findChildViewById(inflate, R.id.user_product_off_shelf_mask);
                                                if (viewFindChildViewById != null) {
                                                    i = R.id.user_product_price;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_product_price);
                                                    if (textView8 != null) {
                                                        i = R.id.user_product_price_layout;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.user_product_price_layout);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.user_product_sold_out;
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.user_product_sold_out);
                                                            if (imageView != null) {
                                                                // With every child found, the views go into the
                                                                // binding and the holder receives both scopes given
                                                                // to the constructor.
                                                                return new ProductViewHolder(new ActivityUserMineProfileBinding((ConstraintLayout) inflate, textView, linearLayout, textView2, userMineProductProgressBar, textView3, textView4, recyclerView, textView5, textView6, textView7, viewFindChildViewById, textView8, imageView), this.lifecycleScope, this.itemScope);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the missing view's resource name through ErrorThrower.fail; the null return is
        // reached only if that call returns.
        ErrorThrower.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Cancels and clears the holder's countdown so it cannot update a row that will next show
     * another item, removes the holder from boundHolders, then lets the base class finish
     * recycling.
     */
    @Override
    public void onViewRecycled(ProductViewHolder holder) {
        ProductViewHolder holder2 = holder;
        holder2.getClass();
        Job job = holder2.job;
        if (job != null) {
            job.cancel(null);
        }
        holder2.job = null;
        boundHolders.remove(holder2);
        super.onViewRecycled(holder2);
    }
}
