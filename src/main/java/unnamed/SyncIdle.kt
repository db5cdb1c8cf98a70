package unnamed

/** The scale sync result when WeChat is not set up in the app (no app id or not registered): nothing is done. */
object SyncIdle : SyncResult
