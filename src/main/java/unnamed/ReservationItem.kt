package unnamed

/** A row of the live reservations list. */
data class ReservationItem(
    val id: String?,
    val title: String,
    val storeName: String?,
    val subtitle: String,
    val status: ReservationStatus,
)
