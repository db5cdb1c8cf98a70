package unnamed

/** The scale sync result when WeChat is not installed: no authorization can be asked. */
object NotLoggedIn : SyncResult
