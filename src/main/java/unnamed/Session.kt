package unnamed

/** An open app usage session, known by the id its events carry. */
class Session(@JvmField val id: String)
