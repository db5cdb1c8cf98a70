package unnamed

/**
 * Emitted when the current store key becomes key.
 */
data class KeyChange(val key: String)
