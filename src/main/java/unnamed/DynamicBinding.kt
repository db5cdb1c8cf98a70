package unnamed

import android.Manifest
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.room.util.performSuspending
import java.lang.ref.WeakReference
import kotlin.coroutines.cancellation.CancellationException

/**
 * One holder for several roles, chosen by kind. As a view binding (kinds 3, 12, 20) primary is the
 * root view and secondary/extra are the two views its users reach; other roles keep their three
 * collaborators in the same fields.
 */
class DynamicBinding(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val extra: Any?
) {

    /**
     * Web host: the page's permission handler, the location provider and the main-thread handler
     * the location answers are posted to.
     */
    constructor(handler: PermissionHandler) :
        this(0, handler, AndroidLocationProvider(), Handler(Looper.getMainLooper()))

    /**
     * Answers the page's location request: asks for the location permission; the permission
     * result requests the location and reports it to the callback, so the answer always comes
     * through the callback and null is returned.
     */
    fun openWebContainer(ctx: ActivityWebViewPair, callback: WebBridgeCallback): ApiResponse2? {
        val activity = ctx.activity
        if (!isAlive(activity)) {
            return ApiResponse2(-1, null, "web container unavailable")
        }
        val onPermission = LocationResultCallback(this, WeakReference(callback), WeakReference(activity), 0)
        (primary as PermissionHandler).requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            onPermission
        )
        return null
    }

    /** Expanded-field decoder: the bits it reads (the same array as primary). */
    @JvmField
    val information: Any? = primary

    /** The list a dialog binding shows; its dismiss handler detaches the adapter. */
    @JvmField
    var recyclerView: Any? = null

    /**
     * Home syncer (kind 1, HomeRepository.syncer; primary = LocalDataSource, secondary =
     * RemoteApi): syncs the home sections of [key] into Room: the banner section (banners, and the
     * operation config's king-kong entries and feature floors).
     */
    suspend fun sync(key: String, event: EventType, snapshot: HomeIdentitySnapshot): HomeSyncResult =
        syncBanner(key, event, snapshot)

    /**
     * The tenant's banners (only with a complete identity) and the center's, and the operation
     * config's king-kong entries and feature floors, mapped by FeedMapper and written over the
     * key's cached rows with the section's sync record; a failure is kept in the sync record and
     * returned as the banner section's error.
     */
    suspend fun syncBanner(key: String, event: EventType, snapshot: HomeIdentitySnapshot): HomeSyncResult {
        val local = primary as LocalDataSource
        val remote = secondary as RemoteApi
        val now = System.currentTimeMillis()
        try {
            val tenantBanners = if (snapshot.isComplete) {
                remote.retryHomeApi("listBanners") { remote.shopApi.listBanners(HOME_BANNER_POSITION, null) }.data.orEmpty()
            } else {
                emptyList()
            }
            val bannerApi = ApiServiceFactory.getService(BannerApi::class) as BannerApi
            val centerBanners = remote.retryHomeApi("getBannerList") { bannerApi.getBannerList(HOME_BANNER_POSITION) }.data.orEmpty()
            val rows = FeedMapper.buildBanner(key, tenantBanners, centerBanners, now)
            val config = remote.retryHomeApi("getHomeOperationConfig") { remote.appApi.getHomeOperationConfig() }.data
            val kingKongs = FeedMapper.buildCards(key, config?.kingKongs.orEmpty(), now)
            val floors = FeedMapper.parseFloors(key, config?.feature, now)
            val meta = HomeSyncMeta(key, "BANNER", now, now, "default", null)
            performSuspending(local.db, false, true) { connection ->
                val dao = local.db.homeBannerDao
                // The key's rows of each table (deleted by CacheQueryFunction 13, 20 and 8) give way
                // to the new ones.
                for ((delete, adapter, tableRows) in listOf(Triple(13, dao.b, rows), Triple(20, dao.c, kingKongs), Triple(8, dao.d, floors))) {
                    CacheQueryFunction(key, delete).invoke(connection)
                    @Suppress("UNCHECKED_CAST")
                    for (row in tableRows) {
                        (adapter as androidx.room.EntityInsertAdapter<Any?>).insert(connection, row)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (dao.syncMetaAdapter as androidx.room.EntityInsertAdapter<Any?>).insert(connection, meta)
            }
            return HomeSyncResult.EMPTY
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val summary = "banner sync failed (${event.name}): ${e.message ?: e.javaClass.simpleName}"
            local.setSyncMeta(HomeSyncMeta(key, "BANNER", now, now, "default", summary))
            return HomeSyncResult(listOf(HomeSectionError(AdLayoutType.BANNER, "default", e.javaClass.simpleName, false, "home_banner_sync_failed", summary)))
        }
    }

    /** Kind 3 (splash): the root layout. */
    val root: Any?
        get() = primary

    /** Kind 3 (splash): the container the splash ad is shown in. */
    val adContainer: Any?
        get() = secondary

    companion object {
        /** The banner position of the home page; the code names none, so the first one is assumed. */
        private const val HOME_BANNER_POSITION = 1

        @JvmField
        var instance: DynamicBinding? = null

        /**
         * Expanded-field decoder: the [length] bits from [position] of [bits] as an unsigned
         * number, the first bit the highest.
         */
        @JvmStatic
        fun readBits(position: Int, length: Int, bits: BitArray): Int {
            var value = 0
            for (i in 0 until length) {
                if (bits.isSet(position + i)) {
                    value = value or (1 shl (length - i - 1))
                }
            }
            return value
        }

        /** True while the activity is neither finishing nor destroyed. */
        @JvmStatic
        fun isAlive(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
    }
}
