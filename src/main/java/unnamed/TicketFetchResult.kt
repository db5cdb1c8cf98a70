package unnamed

/**
 * One attempt to fetch the center ticket: a success with its data, a retry, or a rejection that
 * ends the attempts.
 */
sealed class TicketFetchResult<out T> {
    data class Success<T>(val data: T) : TicketFetchResult<T>()

    data object Retry : TicketFetchResult<Nothing>()

    data object Rejected : TicketFetchResult<Nothing>()
}
