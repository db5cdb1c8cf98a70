package unnamed

/**
 * The home sub-tab an intent asks for, by name or id.
 */
data class HomeTabTarget(val name: String?, val id: Long?)
