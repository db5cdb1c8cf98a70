package unnamed

/**
 * The main screen's bottom tabs, in pager order. scene is the tab's number for the popup host
 * (1 is home).
 */
enum class MainTab2(@JvmField val route: String) {
    HOME("home"),
    LIFE("life"),
    EARN("earn"),
    STORE("store"),
    MINE("mine");

    /** The tab's page in the main pager. */
    val index: Int get() = ordinal

    val scene: Int get() = ordinal + 1

    companion object {
        /** The tab on pager page id; an id past the tabs gives HOME. */
        @JvmStatic
        fun tabFromId(id: Int): MainTab2 = entries.getOrNull(id) ?: HOME

        /** The tab with this enum name, or null. */
        @JvmStatic
        fun tabFromName(name: String): MainTab2? = entries.firstOrNull { it.name == name }
    }
}
