/*
 * Holds the in-memory access session for the current user and tenant. It loads a stored session,
 * authorizes a new one, or refreshes one close to expiry, and adopts only results that still
 * match. Every state change runs under a fair read-write lock and bumps a generation counter.
 * Callers snapshot the generation before network or storage work and adopt a result only if it is
 * unchanged. An epoch set by advanceGeneration blocks all adoption until releaseSessionEpoch
 * clears it. sessionMonitor serializes authorize and refresh calls so that concurrent callers
 * reuse one result.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object TenantSessionManager {

    /**
     * Looks up error sinks for TAG and dispatches only when at least one exists.
     */
    private object AppLog {
        fun error(message: String, throwable: Throwable? = null) {
            val loggers = LogDispatcher.sinksFor(LogLevel.ERROR, TAG)
            if (loggers.isNotEmpty()) {
                LogDispatcher.dispatch(loggers, LogLevel.ERROR, TAG, throwable, message)
            }
        }
    }

    private const val TAG = "TenantSessionManager"
    private const val DAY_MILLIS = 24L * 60L * 60L * 1000L
    private const val SECOND_TIMESTAMP_THRESHOLD = 10_000_000_000L
    /**
     * Fair mode lets waiting writers go in arrival order, so frequent readers cannot starve a
     * writer.
     */
    private val sessionLock = ReentrantReadWriteLock(true)
    private val sessionMonitor = Any()
    /**
     * Bumped on every adopt or clear. A caller that took a snapshot before slow work writes only
     * if the value is still equal, so stale results are dropped.
     */
    private val generation = AtomicLong(0)

    /**
     * Set on every setCurrentSession call, including with null; warmUp uses it to skip loading
     * once state has already been decided.
     */
    @Volatile
    private var sessionDirty = false

    @Volatile
    var authNetworkFactory: AuthNetworkFactory? = null

    @Volatile
    var refreshNetworkFactory: RefreshNetworkFactory? = null

    /**
     * Guarded by sessionLock; read and written only inside readLock or writeLock.
     */
    private var currentSession: TenantSession? = null

    private var fallbackSession: TenantSession? = null

    // Non-null while sessions are invalidated; no session is adopted meanwhile.
    private var sessionEpoch: Long? = null

    private inline fun <T> readLock(action: () -> T): T = sessionLock.read(action)

    private inline fun <T> writeLock(action: () -> T): T = sessionLock.write(action)

    /**
     * Callers must hold the write lock. The fallback survives only if it has the new session's uid
     * and tenantKey; a null session always drops it.
     */
    private fun setCurrentSession(session: TenantSession?): TenantSession? {
        currentSession = session
        fallbackSession.let { cached ->
            if (session == null || cached == null || !matches(session.uid, cached, session.tenantKey)) {
                fallbackSession = null
            }
        }
        sessionDirty = true
        return currentSession
    }

    /**
     * Returns the new generation and stores it as the epoch, which blocks adoption until released
     * with that value. The parameter is compared against session uids, so only sessions of that
     * uid are dropped.
     */
    fun advanceGeneration(expected: Long): Long = writeLock {
        generation.incrementAndGet().also { updated ->
            sessionEpoch = updated
            currentSession.let { current ->
                if (current != null && current.uid == expected) {
                    setCurrentSession(null)
                }
            }
            fallbackSession.let { cached ->
                if (cached != null && cached.uid == expected) {
                    fallbackSession = null
                }
            }
        }
    }

    /**
     * Throws IllegalStateException from error() when either factory is unset; obtainSession and
     * reauthorize call it outside any catch.
     */
    private fun createSessionClient(): TenantSessionClient {
        return TenantSessionClient(
            authNetworkFactory ?: error("Tenant session authorization network factory is not initialized."),
            refreshNetworkFactory ?: error("Tenant session refresh network factory is not initialized."),
        )
    }

    /**
     * Tries up to attempts times. A success with a null or blank access token, or a retry result,
     * uses one attempt; a rejection ends at once. With attempts of zero or less it returns null
     * without calling the client.
     */
    suspend fun refreshSession(session: TenantSession, attempts: Int): TenantSession? {
        // No refresh token means refreshing is impossible, so no network call is made.
        val refreshToken = session.refreshToken ?: return null
        val client = createSessionClient()
        var attempt = 0
        while (attempt < attempts) {
            when (val result = client.refreshSession(session.tenantKey, session.accessToken, refreshToken)) {
                is TenantRefreshSuccess -> {
                    val data = result.data
                    val accessToken = data.accessToken?.takeUnless { it.isBlank() }
                    if (accessToken != null) {
                        // Keeps uid and tenantKey from the old session; every other field comes
                        // from the response, so a null refresh token in the response is kept as
                        // null.
                        return TenantSession(
                            session.uid,
                            session.tenantKey,
                            data.tokenType,
                            accessToken,
                            data.refreshToken,
                            data.expiresAt,
                            data.refreshExpiresAt,
                            data.issuedAt,
                            data.scope,
                            data.userId,
                            data.userName,
                            data.displayName,
                            data.tenantName,
                        )
                    }
                }
                TenantRefreshRetry -> Unit
                TenantRefreshRejected -> return null
            }
            attempt++
        }
        return null
    }

    /**
     * Accepted only with no active epoch, when uid and tenantKey name the current tenant and the
     * session carries the same pair.
     */
    fun setFallbackSession(uid: Long, session: TenantSession, tenantKey: String): Boolean = writeLock {
        if (sessionEpoch == null && isCurrentTenant(uid, tenantKey) && matches(uid, session, tenantKey)) {
            fallbackSession = session
            true
        } else {
            false
        }
    }

    // Expiry may be stored in seconds or in milliseconds.
    private fun toMillis(timestamp: Long): Long =
        if (timestamp < SECOND_TIMESTAMP_THRESHOLD) timestamp * 1000L else timestamp

    /**
     * A session without expiresAt is treated as never expired.
     */
    private fun isExpired(session: TenantSession): Boolean {
        val now = System.currentTimeMillis()
        val expiresAt = session.expiresAt ?: return false
        return toMillis(expiresAt) <= now
    }

    /**
     * Returns false when expiresAt is null, even if the token is blank. Example: expiry 12 hours
     * away gives 43,200,000 ms, which is below DAY_MILLIS (86,400,000), so a refresh is due.
     */
    private fun needsRefresh(session: TenantSession): Boolean {
        val now = System.currentTimeMillis()
        val expiresAt = session.expiresAt ?: return false
        val expiresAtMillis = toMillis(expiresAt)
        return session.accessToken.isBlank() || expiresAtMillis - now < DAY_MILLIS
    }

    /**
     * Clears only if the same session object is still current and nobody bumped the generation
     * since the snapshot. A failed delete is logged, and the memory state is cleared anyway.
     */
    private fun clearInvalidSession(uid: Long, tenantKey: String, session: TenantSession, expectedGeneration: Long) {
        writeLock {
            if (sessionEpoch == null && matches(uid, session, tenantKey) && currentSession == session &&
                generation.get() == expectedGeneration
            ) {
                try {
                    sessionDao()?.deleteSession(uid, tenantKey)
                } catch (e: Exception) {
                    AppLog.error("Clear invalid tenant session persistence failed.", e)
                }
                setCurrentSession(null)
                generation.incrementAndGet()
            }
        }
    }

    /**
     * An already adopted matching session wins over the stored one. A stored session with another
     * uid or tenantKey is adopted as null. The generation is bumped only when the current value
     * actually changes.
     */
    private fun restoreSession(
        uid: Long,
        tenantKey: String,
        session: TenantSession?,
        expectedGeneration: Long,
    ): TenantSession? {
        return writeLock {
            if (sessionEpoch == null && isCurrentTenant(uid, tenantKey)) {
                val current = currentSession
                if (current != null && matches(uid, current, tenantKey)) {
                    return current
                }
                if (generation.get() == expectedGeneration) {
                    val restored = session?.takeIf { matches(uid, it, tenantKey) }
                    val unchanged = currentSession == restored
                    setCurrentSession(restored)
                    if (!unchanged) {
                        generation.incrementAndGet()
                    }
                    return restored
                }
            }
            null
        }
    }

    /**
     * NonCancellable ensures the epoch is released even if the caller is cancelled. The compare
     * means an older epoch cannot clear one set by a later advanceGeneration.
     */
    suspend fun releaseSessionEpoch(uid: Long, epoch: Long) {
        withContext(Dispatchers.IO + NonCancellable) {
            sessionLock.write {
                if (sessionEpoch == epoch) {
                    sessionEpoch = null
                }
            }
        }
    }

    /**
     * A blank or missing tenantId never matches, because it is turned into null before the
     * compare.
     */
    private fun isCurrentTenant(uid: Long, tenantKey: String): Boolean {
        val currentUid = CenterSessionManager.getCurrentUid()
        if (currentUid != null && currentUid == uid) {
            val currentKey = currentTenant()?.tenantId?.trim()?.takeIf { it.isNotEmpty() }
            if (currentKey == tenantKey) {
                return true
            }
        }
        return false
    }

    /**
     * A read lock is enough, since this only inspects state; it yields null during an epoch or for
     * another tenant.
     */
    private fun cachedSession(uid: Long, tenantKey: String): TenantSession? = readLock {
        if (sessionEpoch == null && isCurrentTenant(uid, tenantKey)) {
            val current = currentSession
            if (current != null && matches(uid, current, tenantKey)) {
                return@readLock current
            }
        }
        null
    }

    /**
     * Any exception from the capability lookup or the cache is turned into null.
     */
    private fun currentTenant(): CurrentTenant? = runCatching {
        if (AsterManager.typeImage.getCapability(DefaultTenantCapability::class.java) != null) {
            LockedSessionCache.current()
        } else {
            null
        }
    }.getOrNull()

    private fun matches(uid: Long, session: TenantSession, tenantKey: String): Boolean =
        session.uid == uid && session.tenantKey == tenantKey

    private fun normalize(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * If the generation moved, it returns whatever matching session is current and skips
     * persisting. Otherwise it persists while still holding the write lock, so readers wait for
     * that I/O. A failed persist is logged, and the session is still adopted. After adoption no
     * fallback remains, because setCurrentSession drops non-matching ones and this clears a
     * matching one.
     */
    private fun commitSession(
        client: TenantSessionClient,
        uid: Long,
        tenantKey: String,
        session: TenantSession,
        expectedGeneration: Long,
    ): TenantSession? {
        return writeLock {
            if (sessionEpoch == null && isCurrentTenant(uid, tenantKey) && matches(uid, session, tenantKey)) {
                val current = currentSession?.takeIf { matches(uid, it, tenantKey) }
                if (generation.get() != expectedGeneration) {
                    current
                } else {
                    try {
                        runBlocking { client.persistSession(session) }
                    } catch (e: Exception) {
                        AppLog.error("Persist tenant session failed, keep memory decision.", e)
                    }
                    setCurrentSession(session)
                    val cached = fallbackSession
                    if (cached != null && matches(uid, cached, tenantKey)) {
                        fallbackSession = null
                    }
                    generation.incrementAndGet()
                    session
                }
            } else {
                null
            }
        }
    }

    /**
     * A failed registry lookup becomes null, and callers then skip persistence work through the
     * safe call.
     */
    private fun sessionDao(): CartDao? =
        runCatching { ServiceRegistry.get(CartDao::class) as CartDao? }.getOrNull()

    /**
     * Returns null when the capability, tenant, uid or non-blank tenant id is missing.
     * rejectedAccessToken is the token the caller saw refused, or null.
     */
    fun obtainSession(rejectedAccessToken: String?): TenantSession? {
        AsterManager.typeImage.getCapability(DefaultTenantCapability::class.java) ?: return null
        val tenant = LockedSessionCache.current() ?: return null
        val uid = CenterSessionManager.getCurrentUid() ?: return null
        val tenantKey = normalize(tenant.tenantId) ?: return null
        val client = createSessionClient()
        // The generation is read before loading storage, so a change during the load makes
        // restoreSession refuse the stored value.
        val session = cachedSession(uid, tenantKey) ?: run {
            val expectedGeneration = readLock { if (sessionEpoch != null) null else generation.get() }
            if (expectedGeneration != null) {
                val stored = runBlocking { client.loadSession(uid, tenantKey) }
                restoreSession(uid, tenantKey, stored, expectedGeneration)
            } else {
                null
            }
        }
        val credential = normalize(tenant.credential)
        if (session == null) {
            // A caller reporting a rejected token never gets a fresh authorization here, only a
            // refreshed one.
            if (rejectedAccessToken != null) {
                return null
            }
            // Inside the monitor, the cache is checked again so a thread that waited reuses what
            // the first thread authorized.
            return synchronized(sessionMonitor) {
                val latest = cachedSession(uid, tenantKey)
                if (latest != null) {
                    latest
                } else {
                    val expectedGeneration = readLock { if (sessionEpoch != null) null else generation.get() }
                    if (expectedGeneration == null || !isCurrentTenant(uid, tenantKey)) {
                        null
                    } else {
                        val authorized = runBlocking { client.authorize(uid, tenantKey, credential) }
                        if (authorized != null) {
                            commitSession(client, uid, tenantKey, authorized, expectedGeneration)
                        } else {
                            null
                        }
                    }
                }
            }
        }
        // Example: with rejectedAccessToken null and expiry two days away, neither refresh
        // condition holds and the cached session is returned directly.
        if (session.accessToken != rejectedAccessToken && !isExpired(session)) {
            if (!needsRefresh(session)) {
                return session
            }
            // Token still usable but close to expiry: refresh, falling back to the current token.
            return synchronized(sessionMonitor) {
                val latest = cachedSession(uid, tenantKey)
                // If another thread already replaced or refreshed the session while this one
                // waited, that result is returned without a network call, and it may be null.
                if (latest == null || latest != session || !needsRefresh(latest)) {
                    latest
                } else {
                    val expectedGeneration = readLock { if (sessionEpoch != null) null else generation.get() }
                    if (expectedGeneration == null) {
                        null
                    } else {
                        // One attempt only, because the current token still works.
                        val refreshed = runBlocking { refreshSession(session, 1) }
                        refreshed?.let { commitSession(client, uid, tenantKey, it, expectedGeneration) }
                            ?: readLock {
                                var result: TenantSession? = null
                                if (sessionEpoch == null && isCurrentTenant(uid, tenantKey)) {
                                    val current = currentSession
                                    if (current != null && matches(uid, current, tenantKey)) {
                                        result = current
                                    }
                                    if (generation.get() == expectedGeneration && result == null) {
                                        result = session
                                    }
                                }
                                result
                            }
                    }
                }
            }
        }
        // Token rejected or expired: refresh or drop the session.
        return synchronized(sessionMonitor) {
            val latest = cachedSession(uid, tenantKey)
            when {
                latest == null -> null
                // Another thread may have refreshed while this one waited on the monitor.
                latest.accessToken != rejectedAccessToken && !isExpired(latest) -> latest
                else -> {
                    val expectedGeneration = readLock { if (sessionEpoch != null) null else generation.get() }
                    if (expectedGeneration == null) {
                        null
                    } else {
                        // Two attempts are made, and a refresh that returns the same rejected
                        // token counts as a failure.
                        val refreshed = runBlocking { refreshSession(latest, 2) }
                            ?.takeUnless { rejectedAccessToken != null && it.accessToken == rejectedAccessToken }
                        if (refreshed == null) {
                            // A session that cannot be refreshed is removed from memory and
                            // storage, so the next call authorizes again.
                            clearInvalidSession(uid, tenantKey, latest, expectedGeneration)
                            null
                        } else {
                            commitSession(client, uid, tenantKey, refreshed, expectedGeneration)
                        }
                    }
                }
            }
        }
    }

    /**
     * Authorizes on the IO dispatcher and returns the session without adopting it; a null result
     * becomes an IllegalStateException failure.
     */
    suspend fun reauthorize(): Result<TenantSession> {
        val tenant = currentTenant()
            ?: return Result.failure(IllegalStateException("Current tenant is unavailable."))
        val uid = CenterSessionManager.getCurrentUid()
            ?: return Result.failure(IllegalStateException("Center session is unavailable."))
        val tenantKey = normalize(tenant.tenantId)
            ?: return Result.failure(IllegalStateException("Current tenant is unavailable."))
        val credential = normalize(tenant.credential)
        val client = createSessionClient()
        return withContext(Dispatchers.IO) {
            runCatching { checkNotNull(client.authorize(uid, tenantKey, credential)) }
        }
    }

    /**
     * Storage errors and a missing DAO both produce null.
     */
    suspend fun loadPersistedSession(uid: Long, tenantKey: String): TenantSession? = runCatching {
        withContext(Dispatchers.IO) {
            sessionDao()?.findSession(uid, tenantKey)
        }
    }.getOrNull()

    /**
     * Does nothing once any session state has been set. Without a uid or tenant it records null,
     * unless another writer got there first between the read and write locks. Cancellation is
     * logged and not rethrown. Any other failure clears the session.
     */
    suspend fun warmUp() {
        try {
            val ready = readLock { sessionDirty }
            if (ready) {
                return
            }
            val uid = CenterSessionManager.getCurrentUid()
            val tenantKey = currentTenant()?.tenantId?.trim()?.takeIf { it.isNotEmpty() }
            if (uid == null || tenantKey == null) {
                writeLock {
                    if (!sessionDirty) {
                        setCurrentSession(null)
                        generation.incrementAndGet()
                    }
                }
                return
            }
            // The snapshot is taken before the load, so a session adopted meanwhile by
            // obtainSession is kept and not overwritten by the stored one.
            val expectedGeneration = readLock { generation.get() }
            val session = loadPersistedSession(uid, tenantKey)
            restoreSession(uid, tenantKey, session, expectedGeneration)
        } catch (e: CancellationException) {
            AppLog.error("Warm up tenant session cancelled.", e)
        } catch (e: Exception) {
            writeLock {
                setCurrentSession(null)
                generation.incrementAndGet()
            }
            AppLog.error("Warm up tenant session failed.", e)
        }
    }
}
