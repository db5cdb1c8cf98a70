package unnamed

import com.brivelix.user.impl.model.domain.UserMineContentTarget

/** One page of the browsing-history or favorites list; hasMore tells whether another page may follow. */
data class HistoryPage(val items: List<HistoryItem>, val hasMore: Boolean)

/** One page of the live reservations list (ReservationEvent rows); hasMore tells whether another page may follow. */
data class ReservationPage(val items: List<*>, val hasMore: Boolean)

/** One page of the feedback list (MineFeedbackRecord rows); hasMore tells whether another page may follow. */
data class FeedbackPage(val items: List<MineFeedbackRecord>, val hasMore: Boolean)

/** A history or favorites row; target is null when the row has no content id to open. */
data class HistoryItem(
    val title: String,
    val subtitle: String,
    val tag: String,
    val coverUrl: String?,
    val target: UserMineContentTarget?,
)
