/*
 * Shows LifeFeedItem entries as feed cards. onCreateViewHolder builds each FeedItemViewHolder with
 * a click lambda and a count lambda and resets its margins, and onBindViewHolder maps an item into
 * a KitContentFeedCardUi. items and lastCount are read when they are used, not copied at creation.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wh.yuyabo.R

class FeedAdapter(
    val callbacks: CaseDispatchFunction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and every bind read this list, so each bound position must be inside it.
     */
    var items: List<LifeFeedItem> = emptyList()
    /**
     * The holder reads this through a lambda, so it sees the value at the time it asks, not the
     * value when it was created.
     */
    var lastCount: Int = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The click lambda casts what it receives to KitContentFeedCardUi and forwards that card's
        // payload, the LifeFeedItem passed at bind, to callbacks.
        val holder =
            FeedItemViewHolder.create(
                parent,
                { callbacks((it as KitContentFeedCardUi).payload) },
                { lastCount },
                HomeFeedAdapter.feedItemCallback,
            )
        // The cast throws unless the item view's params are MarginLayoutParams; only the bottom
        // gap is kept, so cards are spaced from below only.
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = 0
        lp.marginStart = 0
        lp.marginEnd = 0
        lp.bottomMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.life_feed_gap)
        holder.itemView.layoutParams = lp
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FeedItemViewHolder
        val data = items[position]
        val isVideo = data.contentType == 3
        val cardTypeText = if (data.contentType == 1) "文章" else null
        // A non-blank tag wins; a null or blank one falls back by type, for example tag " " with
        // contentType 2 gives "限免课堂", and type 4 gives null.
        val cardTag =
            data.tag?.takeIf { it.isNotBlank() } ?: when (data.contentType) {
                1 -> "精品文章"
                2 -> "限免课堂"
                3 -> "热门视频"
                else -> null
            }
        val cardViewCount =
            when (data.contentType) {
                // contentType 4 hides the view count; every other type shows viewCountText.
                4 -> null
                else -> data.viewCountText
            }
        val infoTopSpacingDp =
            when (data.contentType) {
                1 -> 170
                2 -> 206
                3 -> 170
                else -> null
            }
        h.bind(
            KitContentFeedCardUi(
                data.id,
                data.title,
                data.imageUrl,
                data.coverWidth,
                data.coverHeight,
                isVideo,
                null,
                cardTypeText,
                cardTag,
                cardViewCount,
                infoTopSpacingDp,
                data,
            ),
        )
    }
}
