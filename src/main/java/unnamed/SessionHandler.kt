package unnamed

import com.brivelix.yuehome.database.AppDataBase
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The home page's session side: the home repository the page loads through (built on first use
 * once the app's database is open; the page shows its blocking error while there is none), the
 * session changes with the store then current, and the results of refreshes run outside the page.
 */
object SessionHandler {
    @JvmField
    val sessionChanges = MutableSharedFlow<Pair<EventType, StoreInfo?>>(extraBufferCapacity = 8)

    @JvmField
    val refreshResults = MutableSharedFlow<Pair<EventType, HomeSyncResult>>(extraBufferCapacity = 8)

    @Volatile
    @JvmField
    var repository: HomeRepository? = null

    /**
     * The home data layer: the home cache in the app's database, the session roots (kind 12), the
     * home API, its syncer and the product pager's total (id 2, [execute]); null before the database
     * is open.
     */
    @JvmStatic
    fun homeRepository(): HomeRepository? {
        repository?.let { return it }
        val db = AppDataBase.instance ?: return null
        synchronized(this) {
            repository?.let { return it }
            val localSource = LocalDataSource(db)
            val api = RemoteApi(0, false)
            val built = HomeRepository(
                localSource,
                ActivityUserMineSwitchTenantBinding(12),
                api,
                DynamicBinding(1, localSource, api, null),
                ReceiverCallbackDispatcher(1, this, SessionHandler::class.java, "execute",
                    "execute(Lunnamed/SessionHandler;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2),
            )
            repository = built
            return built
        }
    }

    /** The home product pager's total: the shop's product count, as its first page reports it. */
    @JvmStatic
    suspend fun execute(handler: SessionHandler): Int {
        val api = handler.homeRepository()?.api ?: RemoteApi(0, false)
        val params = mapOf("pageNo" to "1", "pageSize" to "1")
        val response = api.retryHomeApi("pageProducts") { api.shopApi.pageProducts(params) }
        check(response.code == 0) { "Home product total response code=${response.code}." }
        return response.data?.total ?: 0
    }
}
