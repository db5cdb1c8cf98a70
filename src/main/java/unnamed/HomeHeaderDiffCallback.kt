package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * The home header is one item: it is the same item across updates, and its content is compared
 * by value.
 */
object HomeHeaderDiffCallback : DiffUtil.ItemCallback<HomeHeaderState>() {
    override fun areItemsTheSame(oldItem: HomeHeaderState, newItem: HomeHeaderState): Boolean = true

    override fun areContentsTheSame(oldItem: HomeHeaderState, newItem: HomeHeaderState): Boolean = oldItem == newItem
}
