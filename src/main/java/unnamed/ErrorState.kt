package unnamed

/** An error the home page shows: the key of its message and a short summary for the log. */
data class ErrorState(val messageKey: String, val logSummary: String)
