/*
 * Keeps one center session in memory, loads it once from the SessionStore, hands out tokens that
 * are refreshed over the network when stale, and publishes login state through a state flow. Reads
 * of session take the read side of sessionLock, and every later change goes through persistSession
 * under the write side. persistSession compares an expected sessionVersion, so a writer working
 * from an older snapshot is dropped. warmedUp is set by saveSession, so the first save from the
 * store or from a refresh ends warm-up. Refreshes are serialized by warmUpLock and block the
 * caller with runBlocking.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object CenterSessionManager {

    @JvmField
    val sessionLock = ReentrantReadWriteLock(true)
    /**
     * Held by getSessionToken around both refresh paths, so only one thread fetches a new session
     * at a time.
     */
    private val warmUpLock = Any()

    @JvmField
    @kotlin.jvm.Volatile
    var warmedUp = false

    @JvmField
    val sessionVersion = AtomicLong(0)// 用于检测解析期间会话是否被更新或清除
    /**
     * Stays PendingAuthState until the first saveSession replaces it with LoggedIn or
     * AnonymousAuthState.
     */
    private val authStateFlow = MutableStateFlow<AuthState>(PendingAuthState)
    val tokenStateFlow: StateHolder = StateHolder(authStateFlow)

    @kotlin.jvm.Volatile var appContext: Context? = null
    @kotlin.jvm.Volatile var tokenStore: SessionStore? = null
    @kotlin.jvm.Volatile var networkFactory: SessionNetworkFactory? = null

    /**
     * Assigned only in saveSession.
     */
    var session: CenterSession? = null
        private set

    @JvmStatic
    fun snapshotToken(): MobileBindingTicket? {
        // Can block the thread to finish warm-up, through getTokenState.
        val uid = getCurrentUid() ?: return null

        sessionLock.read {
            val current = session ?: return null
            val storedUid = current.centerUserId
            // A session owned by a different uid than the published login state yields no ticket;
            // otherwise the ticket carries the current version.
            if (storedUid == null || storedUid != uid) {
                return null
            }
            return MobileBindingTicket(uid, sessionVersion.get())
        }
    }


    @JvmStatic
    fun getTokenState(): StateHolder {
        // Warm-up failures are only logged. The holder is returned either way, so its value may
        // still be PendingAuthState.
        if (!warmedUp) {
            // First access: warm up from store
            try {
                runBlocking { warmUpToken() }
            } catch (e: CancellationException) {
                val sinks = Quill.sinksFor(LogLevel.ERROR, "CenterSessionManager")
                if (sinks.isNotEmpty()) {
                    Quill.dispatch(sinks, LogLevel.ERROR, "CenterSessionManager", e, "Warm up center token from auth state cancelled.")
                }
            } catch (e: Exception) {
                val sinks = Quill.sinksFor(LogLevel.ERROR, "CenterSessionManager")
                if (sinks.isNotEmpty()) {
                    Quill.dispatch(sinks, LogLevel.ERROR, "CenterSessionManager", e, "Warm up center token from auth state failed.")
                }
            }
        }
        return tokenStateFlow
    }

    @JvmStatic
    fun getCurrentUid(): Long? {
        val loginState = getTokenState().flow.value
        return (loginState as? LoggedIn)?.centerUserId
    }

    suspend fun warmUpToken() {
        if (warmedUp) return
        // The store is read once into a local. A null store throws and is caught just below, so
        // warm-up ends without setting warmedUp and the next call tries again.
        val e = try {
            tokenStore ?: throw IllegalStateException("CenterSessionManager is not initialized.")
        } catch (ex: Exception) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "CenterSessionManager")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, "CenterSessionManager", ex, "Warm up center token skipped because manager is not initialized.")
            }
            return
        }
        try {
            // The store read runs on the IO dispatcher. Cancellation and other failures are logged
            // and swallowed here.
            withContext(Dispatchers.IO) {
                restoreSession(e)
            }
        } catch (ex: CancellationException) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "CenterSessionManager")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, "CenterSessionManager", ex, "Warm up center token cancelled.")
            }
        } catch (ex: Exception) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "CenterSessionManager")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, "CenterSessionManager", ex, "Warm up center token failed.")
            }
        }
    }

    /**
     * Load the stored session into memory. A session that cannot be read is cleared from the store.
     */
    fun restoreSession(store: SessionStore) {
        // A read failure other than cancellation also clears the stored copy, and null goes on to
        // be saved, which publishes AnonymousAuthState.
        val newSession = try {
            store.readSession()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "CenterSessionManager")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, "CenterSessionManager", e, "Warm up center token failed, clear local session.")
            }
            runCatching { store.saveSession(null) }
                .onFailure {
                    val clearSinks = Quill.sinksFor(LogLevel.ERROR, "CenterSessionManager")
                    if (clearSinks.isNotEmpty()) {
                        Quill.dispatch(clearSinks, LogLevel.ERROR, "CenterSessionManager", it, "Clear invalid center token failed.")
                    }
                }
            null // 读取失败时清空缓存
        }
        // Memory is written under the session lock, and only if no session has been saved yet.
        sessionLock.write {
            // If a refresh already saved a session while the store was being read, the older
            // stored copy is dropped.
            if (!warmedUp) saveSession(newSession)
        }
    }

    /**
     * Get a usable token string. The session is refreshed when it is expired, when [s] is its current token,
     * or when it is about to expire. Returns null if there is no session or a forced refresh failed.
     */
    fun getSessionToken(s: String?): String? {
        // Same blocking warm-up as getTokenState, but without its catch blocks.
        if (!warmedUp) runBlocking { warmUpToken() }

        // 预读当前 session 快照判断新鲜度
        val cur = sessionLock.read { session } ?: return null

        // Fast path: the session is not expired and the caller did not pass its current token.
        if (!isExpired(cur) && cur.token != s) {
            // 未过期且不是调用方传入的 token：仅在临近过期（24 小时内）或 token 为空时尝试刷新一次
            val expireAt = cur.expireAt ?: if (cur.token.isNullOrBlank()) Long.MAX_VALUE else return cur.token
            val now = System.currentTimeMillis()
            // Values under 10_000_000_000 are read as seconds: 1_700_000_000 becomes
            // 1_700_000_000_000 ms, while a millisecond value passes through unchanged.
            val expireAtMillis = if (expireAt < 10_000_000_000L) expireAt * 1000 else expireAt
            // With 30 hours left the cached token is returned; with 5 hours left the code goes on
            // to one refresh attempt.
            if (!cur.token.isNullOrBlank() && expireAtMillis - now >= 24 * 60 * 60 * 1000L) return cur.token

            synchronized(warmUpLock) {
                // 读取当前 session 与版本号
                val (locked, snapshotVersion) = sessionLock.read {
                    session to sessionVersion.get()
                }

                // session 已被他人替换时直接使用新的 session
                if (locked == null || locked != cur) return locked?.token

                // One attempt only. On failure the still-valid session is kept and its token is
                // read back below.
                val updated = fetchSessionWithRetries(locked, 1)
                if (updated != null) {
                    sessionLock.write {
                        // On a version mismatch persistSession returns whatever session is
                        // current, so the token returned may come from another writer.
                        persistSession(updated, snapshotVersion)
                    }?.let { written ->
                        return written.token
                    }
                }
                return sessionLock.read { session }?.token
            }
        }

        synchronized(warmUpLock) {
            // 读取当前 session 与版本号
            val (locked, snapshotVersion) = sessionLock.read {
                session to sessionVersion.get()
            }

            // session 已被他人替换时直接使用新的 session
            if (locked == null || locked != cur) return locked?.token

            // 尝试拉取新 token（限次快速重试）
            val updated = fetchSessionWithRetries(locked, 3)

            if (updated != null) {
                // 受写锁保护地提交（版本匹配才写）
                sessionLock.write {
                    persistSession(updated, snapshotVersion)
                }?.let { written ->
                    return written.token
                }
            }

            // 到这里：拉取失败，需要清理旧态并释放旧租户，然后走匿名
            val oldTenant: Long? = locked.centerUserId

            // 仅在版本号未变时才清理
            val cleared = sessionLock.write {
                // If the version moved, another writer already changed the session, so it is left
                // alone and no tenant is released.
                if (sessionVersion.get() == snapshotVersion) {
                    persistSession(null, snapshotVersion)
                    true
                } else false
            }

            // 在写锁外处理旧租户
            if (cleared && oldTenant != null) {
                // The new generation is passed to releaseSessionEpoch, which runs blocking while
                // warmUpLock is still held.
                val gen = TenantSessionManager.advanceGeneration(oldTenant)
                runBlocking {
                    TenantSessionManager.releaseSessionEpoch(oldTenant, gen)
                }
            }

            // Null whether or not the clear took place.
            return null
        }
    }

    /**
     * 在锁保护下释放指定用户的会话
     */
    suspend fun releaseTenantSession(uid: Long) {
        withContext(Dispatchers.IO) {
            // The version is bumped before persisting, so the check always passes and a refresh
            // holding an earlier snapshot is discarded. A null session or one for another uid is
            // left untouched.
            sessionLock.write {
                if (session?.centerUserId == uid) {
                    persistSession(null, sessionVersion.incrementAndGet())
                }
            }
        }
    }

    /**
     * Determine if the session is expired. Null expireAt is treated as not expired.
     */
    private fun isExpired(session: CenterSession): Boolean {
        val now = System.currentTimeMillis()
        val e = session.expireAt
        // Same seconds-or-milliseconds rule as getSessionToken. An instant equal to now counts as
        // expired.
        return e != null && (if (e < 10_000_000_000L) e * 1000 else e) <= now
    }

    suspend fun refreshSession(session: CenterSession) {
        withContext(Dispatchers.IO) {
            sessionLock.write {
                // Replaces the session unconditionally: the version is bumped under the write
                // lock, so persistSession's check always passes.
                persistSession(session, sessionVersion.incrementAndGet())
            }
        }
    }

    /**
     * Save session into memory, remember its uid for request routing and publish the login state.
     */
    private fun saveSession(s: CenterSession?): CenterSession? {
        // Every call shown here is made with sessionLock's write side held.
        session = s

        val uidL = s?.centerUserId
        val uidStr = uidL?.toString()
        val normalizedUid = uidStr?.trim()
        // Only a positive uid is stored for request routing, and only when CookieHelper.context is
        // set. A null or non-positive uid leaves the stored value as it was.
        normalizedUid?.let { uid ->
            val uidLong = uid.toLongOrNull()
            if (uidLong != null && uidLong > 0) {
                CookieHelper.context?.let { appContext ->
                    val sp = appContext.getSharedPreferences("request_routing_cookie", Context.MODE_PRIVATE)
                    sp.edit()?.putString("bs_request_header_persisted_uid", uid)?.apply()
                }
            }
        }

        // A session with a blank token is kept in memory but publishes AnonymousAuthState.
        // LoggedIn records the version at save time.
        val newState = when {
            s != null && !s.token.isNullOrBlank() ->
                LoggedIn(sessionVersion.get(), s.centerUserId)
            else -> AnonymousAuthState
        }

        // 状态流推送
        authStateFlow.value = newState
        // Any save, including a null one, marks warm-up as done.
        warmedUp = true
        return session
    }

    // Default login request with the given or stored context.
    suspend fun sendRequest(context: Context?): Any? {
        val ctx = context ?: appContext ?: error("CenterSessionManager is not initialized.")
        return AuthLoginManager.login(ctx)
    }


    /**
     * 刷新登录态（带限次快速重试）
     * 语义：首个成功即返回，最多 maxAttempts 次；业务失败(code != 0)不重试。
     */
    private fun fetchSessionWithRetries(
        session: CenterSession,
        maxAttempts: Int
    ): CenterSession? {
        // token is required in centerMobileToken mode
        val token = session.mobileToken?.takeUnless { it.isBlank() } ?: return null

        // A missing factory throws, while a missing mobile token above just returns null.
        val requester = networkFactory ?: error("CenterSessionNetworkFactory is not initialized.")
        val processor = StateProcessor(requester)
        repeat(maxAttempts) {
            // Any exception, including one from runBlocking, counts as Retry.
            val outcome = runCatching {
                runBlocking { processor.fetchFromMobileBinding(
                    token) }
            }.fold(
                onSuccess = { resp ->
                    if (resp.code != 0) {
                        TicketFetchResult.Rejected
                    } else {
                        // Code 0 with no data is retried; a nonzero code is Rejected and stops the
                        // loop at once.
                        resp.data?.let { TicketFetchResult.Success(it) } ?: TicketFetchResult.Retry
                    }
                },
                onFailure = { TicketFetchResult.Retry }
            )

            when (outcome) {
                is TicketFetchResult.Success<*> -> {
                    val fetched = LoginTokenMapper.toSession(outcome.data)
                    // A mapped session that is null, already expired or without a token uses up
                    // the attempt, and the loop goes on.
                    if (fetched != null && !isExpired(fetched) && !fetched.token.isNullOrBlank()) {
                        return fetched
                    }
                }
                TicketFetchResult.Retry -> Unit
                TicketFetchResult.Rejected -> return null
            }
        }

        return null
    }

    /**
     * 在写锁内以“版本匹配”的方式提交新会话（僵尸会话防护）
     * 语义：expectVersion == 当前 sessionVersion 才写入，否则丢弃（返回当前会话）。
     */
    @JvmStatic
    fun persistSession(newSession: CenterSession?, expectVersion: Long): CenterSession? {
        // A mismatch means another writer committed after the snapshot. Nothing is written, and
        // the current session is returned.
        if (sessionVersion.get() != expectVersion) {
            return session
        }

        val e = tokenStore ?: error("CenterSessionManager is not initialized.")
        // Memory and the published state change before the store does, so a store failure is only
        // logged and the in-memory decision stands.
        val committed = saveSession(newSession)
        try {
            e.saveSession(newSession)
        } catch (ex: Exception) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "CenterSessionManager")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, "CenterSessionManager", ex, "Persist center session failed, keep memory decision.")
            }
        }
        return committed
    }
}
