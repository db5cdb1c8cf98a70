package unnamed

/**
 * A center session cleared at logout: the session generation it ended at and the user it belonged
 * to (null when nobody was signed in).
 */
data class SessionRecord(val generation: Long, val sessionId: Long?)
