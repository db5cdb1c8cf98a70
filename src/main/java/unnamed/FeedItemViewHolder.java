/*
 * RecyclerView holder for a content feed card. It inflates the card layout and fills title,
 * subtitle, badge, tag, stats and play icon from a KitContentFeedCardUi. It also sizes the cover
 * frame and passes the cover to an image loader. The cover width comes from widthProvider, or from
 * measured view widths when that value is not positive. The cover height comes from a fixed dp
 * value or from the image's aspect ratio. When no width is known, bind uses a fallback height, and
 * if no fixed height is set it also posts a follow-up task to the cover view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ActivityBinding binding;
    public final Function1 onItemClick;
    /**
     * Supplies the item width in pixels as a Number; zero or less means unknown and makes
     * computeCoverSize fall back to measured widths.
     */
    public final Function0 widthProvider;
    public final ImageLoader2 imageLoader;

    static {
        VIEW_TYPE = 0;
    }

    public FeedItemViewHolder(ActivityBinding binding, Function1 onItemClick, Function0 widthProvider, ImageLoader2 imageLoader) {
        // The binding's root is the card LinearLayout, and it becomes this holder's itemView.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
        this.widthProvider = widthProvider;
        this.imageLoader = imageLoader;
    }

    /** Inflates one feed card into parent and binds its views; the lists of the home and life tabs share it. */
    public static FeedItemViewHolder create(ViewGroup parent, Function1 onItemClick, Function0 widthProvider, ImageLoader2 imageLoader) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_item_content_feed_card, parent, false);
        ActivityBinding binding = new ActivityBinding((LinearLayout) view,
                (TextView) view.findViewById(R.id.kit_content_feed_title), (TextView) view.findViewById(R.id.kit_content_feed_subtitle),
                (FrameLayout) view.findViewById(R.id.kit_content_feed_cover_frame), (ImageView) view.findViewById(R.id.kit_content_feed_cover),
                (TextView) view.findViewById(R.id.kit_content_feed_badge), (ImageView) view.findViewById(R.id.kit_content_feed_play),
                (TextView) view.findViewById(R.id.kit_content_feed_meta), (TextView) view.findViewById(R.id.kit_content_feed_footer));
        return new FeedItemViewHolder(binding, onItemClick, widthProvider, imageLoader);
    }

    /**
     * Sets the layout height in pixels. It ignores values of zero or less, and it skips
     * setLayoutParams when the height already matches, which avoids an extra layout request on
     * each rebind.
     */
    public static void setHeight(View view, int i) {
        if (i <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height == i) {
            return;
        }
        layoutParams.height = i;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Fills every view from the card, sizes the cover, starts the image load and attaches a click
     * listener; a recycled holder is fully overwritten on each call.
     */
    public final void bind(KitContentFeedCardUi kitContentFeedCardUi) {
        Integer numC = kitContentFeedCardUi.fixedCoverHeightDp;
        Object cover = kitContentFeedCardUi.imageUrl;
        ActivityBinding activityBinding = this.binding;
        TextView textView = (TextView) activityBinding.titleView;
        FrameLayout frameLayout = (FrameLayout) activityBinding.coverFrame;
        // The binding holds the cover as an ImageView, but this cast requires the layout's cover
        // view to be a ShapeableImageView.
        ShapeableImageView shapeableImageView = (ShapeableImageView) activityBinding.coverImage;
        textView.setText(kitContentFeedCardUi.title);
        TextView textView2 = (TextView) activityBinding.subtitleView;
        CharSequence charSequenceG = kitContentFeedCardUi.durationText;
        textView2.setText(charSequenceG == null ? "" : charSequenceG);
        // A visibility of 8 is GONE and 0 is VISIBLE, so a null or blank duration hides the
        // subtitle.
        textView2.setVisibility((charSequenceG == null || StringUtils.isBlank(charSequenceG)) ? 8 : 0);
        ImageView imageView = (ImageView) activityBinding.playIcon;
        TextView textView5 = (TextView) activityBinding.footerView;
        TextView textView4 = activityBinding.metaView;
        TextView textView3 = (TextView) activityBinding.badgeView;
        imageView.setVisibility(kitContentFeedCardUi.showPlayIcon ? 0 : 8);
        CharSequence charSequenceH = kitContentFeedCardUi.coverBadgeText;
        // Badge, tag and stats all follow the same rule: blank text becomes null, which clears the
        // view and hides it.
        if (charSequenceH == null || StringUtils.isBlank(charSequenceH)) {
            charSequenceH = null;
        }
        textView3.setText(charSequenceH == null ? "" : charSequenceH);
        textView3.setVisibility(charSequenceH == null ? 8 : 0);
        CharSequence charSequenceI = kitContentFeedCardUi.tagText;
        if (charSequenceI == null || StringUtils.isBlank(charSequenceI)) {
            charSequenceI = null;
        }
        textView4.setText(charSequenceI == null ? "" : charSequenceI);
        textView4.setVisibility(charSequenceI == null ? 8 : 0);
        CharSequence charSequenceD = kitContentFeedCardUi.statsText;
        if (charSequenceD == null || StringUtils.isBlank(charSequenceD)) {
            charSequenceD = null;
        }
        textView5.setText(charSequenceD == null ? "" : charSequenceD);
        textView5.setVisibility(charSequenceD == null ? 8 : 0);
        // The cover is tagged with this card's id before loading; the next bind replaces the tag.
        shapeableImageView.setTag(R.id.kit_content_feed_cover_bind_token, kitContentFeedCardUi.id);
        CoverSize coverSize = computeCoverSize(kitContentFeedCardUi);
        ImageLoader2 loader = this.imageLoader;
        if (coverSize != null) {
            int i = coverSize.height;
            setHeight(frameLayout, i);
            loader.load(shapeableImageView, cover, coverSize.width, i);
        } else {
            // 147dp is the fallback cover height when the width is not known yet
            setHeight(frameLayout, dpToPx(numC != null ? numC.intValue() : 147));
            // The load gets no target size because no width is known yet.
            loader.load(shapeableImageView, cover, null, null);
            // Only without a fixed height does it post a TaskRunnable7 carrying the cover view,
            // the card and this holder to the view's message queue.
            if (numC == null) {
                shapeableImageView.post(new TaskRunnable7(15, shapeableImageView, kitContentFeedCardUi, this));
            }
        }
        ((LinearLayout) activityBinding.root).setOnClickListener(new ActionClickListener(10, this, kitContentFeedCardUi));
    }

    /**
     * Converts dp to pixels by display density, truncating and clamping to at least 1; for
     * example, 147dp at density 2.75 gives 404.25, which becomes 404, and 0dp gives 1.
     */
    public final int dpToPx(int i) {
        int px = (int) (i * ((LinearLayout) this.binding.root).getResources().getDisplayMetrics().density);
        if (px < 1) {
            return 1;
        }
        return px;
    }

    /**
     * Returns the cover size in pixels, or null when no positive width can be found.
     */
    public final CoverSize computeCoverSize(KitContentFeedCardUi kitContentFeedCardUi) {
        int iIntValue = ((Number) this.widthProvider.invoke()).intValue();
        int iH = 0;
        if (iIntValue <= 0) {
            // fall back to the first measured width that is known
            Integer[] widths = new Integer[4];
            ActivityBinding activityBinding = this.binding;
            View frameLayout = (FrameLayout) activityBinding.coverFrame;
            View linearLayout = (LinearLayout) activityBinding.root;
            widths[0] = frameLayout.getWidth();
            widths[1] = frameLayout.getMeasuredWidth();
            widths[2] = linearLayout.getWidth();
            widths[3] = linearLayout.getMeasuredWidth();
            Iterator it = CollectionUtils.listOf(widths).iterator();
            Integer firstWidth = null;
            while (it.hasNext()) {
                Integer width = (Integer) it.next();
                // The first positive value wins; if all four are 0, the width stays 0 and the
                // method returns null.
                if (width.intValue() > 0) {
                    firstWidth = width;
                    break;
                }
            }
            iIntValue = firstWidth != null ? firstWidth.intValue() : 0;
        }
        if (iIntValue <= 0) {
            return null;
        }
        Integer numC = kitContentFeedCardUi.fixedCoverHeightDp;
        if (numC != null) {
            // A fixed dp height takes priority over the image's aspect ratio.
            iH = dpToPx(numC.intValue());
        } else {
            Integer coverWidth = kitContentFeedCardUi.coverWidth;
            Integer coverHeight = kitContentFeedCardUi.coverHeight;
            float ratio;
            if (coverWidth != null && coverHeight != null && coverWidth.intValue() > 0 && coverHeight.intValue() > 0) {
                // height-to-width ratio, capped at 4:3
                ratio = (float) coverHeight.intValue() / coverWidth.intValue();
                // For example, a 600 by 900 image gives a ratio of 1.5, which is capped to
                // 1.3333334, so at width 300 the height is 400.
                if (ratio > 1.3333334f) {
                    ratio = 1.3333334f;
                }
            } else {
                // Without two positive image dimensions, this default ratio is used; at width 1000
                // it gives a height of 864.
                ratio = 0.86470586f;
            }
            iH = (int) (iIntValue * ratio);
            // Very small widths can truncate to 0, so the height is clamped to 1.
            if (iH < 1) {
                iH = 1;
            }
        }
        if (iH <= 0) {
            return null;
        }
        return new CoverSize(iIntValue, iH);
    }
}
