package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The home page's session side: the home repository the page loads through (set once the home
 * data layer is built; the page shows its blocking error while there is none), the session changes
 * with the store then current, and the results of refreshes run outside the page.
 */
object SessionHandler {
    @JvmField
    val sessionChanges = MutableSharedFlow<Pair<EventType, StoreInfo?>>(extraBufferCapacity = 8)

    @JvmField
    val refreshResults = MutableSharedFlow<Pair<EventType, HomeSyncResult>>(extraBufferCapacity = 8)

    @Volatile
    @JvmField
    var repository: HomeRepository? = null

    @JvmStatic
    fun homeRepository(): HomeRepository? = repository
}
