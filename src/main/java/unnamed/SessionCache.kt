/*
 * Holds one process-wide profile cache guarded by lock, where cache maps each request context to
 * its in-flight SessionHandle. runRequest runs a handle's loader, completes its stream and then
 * removes the handle. A loaded profile is stored only while validity() still returns the handle's
 * context and that same handle is still mapped for it, so a replaced request never overwrites the
 * fields. invalidate clears the map and session fields but leaves cachedInfo.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SessionCache {
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )
    @Volatile
    var cachedInfo: UserInfo? = null
    val cache = LinkedHashMap<RequestContext, SessionHandle>()
    var currentSession: RequestContext? = null
    var currentUser: UserMineProfileResp? = null
    var needsRefresh = false
    val lock = Any()

    fun updateCache(
        r: SessionHandle,
        user: UserMineProfileResp,
        validity: () -> Any?,
    ) {
        if (!isCacheValid(r, validity)) return
        synchronized(lock) {
            // Rechecked under lock because the handle may have been removed or replaced after
            // isCacheValid returned.
            if (cache[r.config] === r) {
                cachedInfo = user.toCacheEntry()
                currentSession = r.config
                currentUser = user
                // An inactive handle leaves needsRefresh true.
                needsRefresh = !r.active
            }
        }
    }

    fun removeFromCache(r: SessionHandle) {
        synchronized(lock) {
            // The identity check keeps an older request's cleanup from removing a newer handle for
            // the same context.
            if (cache[r.config] === r) {
                cache.remove(r.config)
            }
        }
    }

    fun invalidate() {
        synchronized(lock) {
            cache.clear()
            currentSession = null
            currentUser = null
            needsRefresh = false
        }
    }

    fun isCacheValid(
        r: SessionHandle,
        validity: () -> Any?,
    ): Boolean {
        // validity() is called outside the lock and must equal the handle's context; for example,
        // a null result against a non-null config fails at once.
        if (validity() != r.config) return false
        synchronized(lock) {
            return cache[r.config] === r
        }
    }

    /**
     * points falls back to point and then to 0, and welfares falls back to 0.
     */
    fun UserMineProfileResp.toCacheEntry() = UserInfo(
        userId, nickname, storeId, mobile,
        points ?: point ?: 0, welfares ?: 0,
        userType, createTime, registerTime,
        platformUnionId, memberDisplayName, avatar,
    )

    /**
     * Runs the remote fetch of a registered request: a result still valid for its context is saved
     * and cached, every waiter gets the result (or the failure), and the request leaves the map.
     */
    suspend fun runRequest(
        loader: suspend () -> UserMineProfileResp?,
        r: SessionHandle,
        validity: () -> Any?,
        onLoaded: suspend (UserMineProfileResp) -> Unit,
    ) {
        try {
            val user = loader()
            if (user != null && isCacheValid(r, validity)) {
                onLoaded(user)
                updateCache(r, user, validity)
            }
            // A null profile still completes the stream, with null.
            r.stream.complete(user)
        } catch (e: Throwable) {
            r.stream.completeExceptionally(e)
        } finally {
            // Runs on success and failure alike, so the handle leaves the map once its waiters are
            // completed.
            removeFromCache(r)
        }
    }

    // The loaded profile is cached only when no session was active before and after the callback.
    suspend fun loadWithoutContext(
        validity: () -> Any?,
        loader: suspend () -> UserMineProfileResp?,
        onLoaded: suspend (UserMineProfileResp) -> Unit,
    ): UserMineProfileResp? {
        val user = loader() ?: return null
        // If validity() reports a context, the profile is returned without touching the cache.
        if (validity() != null) return user
        onLoaded(user)
        if (validity() == null) {
            val info = user.toCacheEntry()
            synchronized(lock) {
                cachedInfo = info
                currentSession = null
                currentUser = null
                needsRefresh = false
            }
        }
        return user
    }
}
