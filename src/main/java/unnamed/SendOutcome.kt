package unnamed

/** How one batch upload came out, and when that was noticed. */
data class SendOutcome(val timestamp: Long, val result: ParseOutcome)
