/*
 * A RecyclerView ListAdapter diffs each submitted list against the previous one with DIFF, so only
 * changed rows rebind. onCreateViewHolder inflates a row and its holder looks up the four views
 * once. onBindViewHolder fills them from the row's HistoryItem, loads the cover with Glide and
 * installs the click listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivelix.user.impl.model.domain.UserMineContentTarget
import com.bumptech.glide.Glide
import com.wh.yuyabo.R

/**
 * The rows of the browsing-history and favorites lists: cover, title, view count and content
 * kind. A tap hands the row's content to onItemClick; a row without a target does nothing.
 */
class ContentAdapter(private val onItemClick: (UserMineContentTarget) -> Unit) :
    ListAdapter<HistoryItem, ContentAdapter.ContentViewHolder>(DIFF) {

    /**
     * The views are found once per inflated row, so a recycled row rebinds without another
     * findViewById.
     */
    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.user_content_cover)
        val title: TextView = view.findViewById(R.id.user_content_title)
        val subtitle: TextView = view.findViewById(R.id.user_content_subtitle)
        val tag: TextView = view.findViewById(R.id.user_content_tag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_mine_content, parent, false))

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        holder.tag.text = item.tag
        // Glide ties the load to the cover view, so a recycled row's earlier request is replaced
        // and can't paint the wrong cover.
        Glide.with(holder.cover).load(item.coverUrl).into(holder.cover)
        // The listener is set again on every bind, so a reused row reports the item it shows now
        // and not the one it was created for.
        holder.itemView.setOnClickListener { item.target?.let(onItemClick) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<HistoryItem>() {
            // Identity is target plus title, so an item whose title changed counts as a removed
            // row and a new one rather than an update.
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean =
                oldItem.target == newItem.target && oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean = oldItem == newItem
        }
    }
}
