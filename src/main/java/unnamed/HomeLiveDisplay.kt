package unnamed

/**
 * What the home's live header shows: the state, and the living lives, or the pending lives with
 * their names. Lists not given are empty.
 */
data class HomeLiveDisplay(
    @JvmField val state: ContentStatus,
    @JvmField val livingLives: List<Any?> = emptyList(),
    @JvmField val pendingNames: List<Any?> = emptyList(),
    @JvmField val pendingLives: List<Any?> = emptyList(),
)
