/*
 * Keeps one cached tenant session for the signed-in account behind a fair read-write lock, plus a
 * set of callbacks that are handed back whenever that session is replaced or cleared. The locked
 * methods change the session and return a snapshot of entries, and callers then run those
 * callbacks outside the lock through runCallbacks. resolve runs under a coroutine mutex. It first
 * drops any session that belongs to another account and reuses one that matches. Otherwise it
 * marks the account, loads through throttle, and keeps the result only if the same account is
 * still signed in. Synchronous callers reach resolve through runBlocking on the IO dispatcher.
 */
package unnamed

import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object LockedSessionCache {

    @JvmField
    val lock = ReentrantReadWriteLock(true)
    private val mutex = Mutex()
    val throttle = CacheRepository(2)

    /**
     * The single cached session, written under the write lock and read under the read lock.
     */
    private var currentSession: CurrentTenant? = null
    @JvmField
    val entries: LinkedHashSet<Callback2> = linkedSetOf()

    // Accounts for which a load has already been attempted.
    private val blockedNames: LinkedHashSet<String> = linkedSetOf()

    /**
     * Returns null when the capability is absent, when there is no uid, or when anything throws,
     * because runCatching turns failures into null.
     */
    fun currentAccountId(): String? = runCatching {
        if (AsterManager.typeImage.getCapability(ReadableMarker::class.java) != null) {
            CenterSessionManager.getCurrentUid()?.toString()
        } else {
            null
        }
    }.getOrNull()

    fun markBlocked(session: String) {
        if (session.isBlank()) return
        lock.write { blockedNames += session }
    }

    /**
     * Two nulls count as the same session, so replacing null with null returns nothing, while any
     * change of tenant or account returns a snapshot of every entry.
     */
    fun replaceCurrent(next: CurrentTenant?): List<Callback2> = lock.write {
        val previous = currentSession
        val sameSession = previous?.tenantId == next?.tenantId && previous?.accountId == next?.accountId
        currentSession = next
        if (sameSession) return emptyList()
        return entries.toList()
    }

    /**
     * Clears the session only when it belongs to the given account, so with cached account "a" and
     * session "b" nothing changes and the list is empty.
     */
    fun drainEntries(session: String): List<Callback2> = lock.write {
        val current = currentSession
        if (current?.accountId != session) return emptyList()
        currentSession = null
        return entries.toList()
    }

    /**
     * The reverse of drainEntries: it clears a session owned by any other account and leaves a
     * null session alone.
     */
    fun drainMismatched(session: String): List<Callback2> = lock.write {
        val current = currentSession
        if (current != null && current.accountId != session) {
            currentSession = null
            return entries.toList()
        }
        return emptyList()
    }

    /**
     * An existing session for this account wins, and next is installed only when nothing is
     * cached, so a session stored by another caller is never overwritten here.
     */
    fun pickSession(session: String, next: CurrentTenant?): ResolveResult = lock.write {
        currentSession?.let {
            if (it.accountId == session) return ResolveResult(it, emptyList())
        }
        if (currentSession == null && next != null) {
            val before = currentSession?.tenantId
            currentSession = next
            val after = next.tenantId
            return ResolveResult(next, if (before == after && null == session) emptyList() else entries.toList())
        }
        return ResolveResult(null, emptyList())
    }

    suspend fun resolve(session: String, allowBlocked: Boolean): ResolveResult {
        val trimmed = session.trim()
        // A blank id is treated as signed out and clears the session.
        if (trimmed.isBlank()) return ResolveResult(null, replaceCurrent(null))

        return mutex.withLock {
            val fetched = drainMismatched(trimmed)
            val existingSession = lock.read { currentSession }
            if (existingSession?.accountId == trimmed) return ResolveResult(existingSession, fetched)
            val blocked = if (allowBlocked) lock.read { blockedNames.contains(trimmed) } else false
            if (blocked) return ResolveResult(null, fetched)
            // Marking happens before the load, so a later call with allowBlocked set skips this
            // account even if the load failed.
            markBlocked(trimmed)
            val next = runCatching { throttle.load(trimmed) }.getOrNull()
            // The signed-in account is checked again after the load, because it may have changed
            // while loading.
            if (currentAccountId() != trimmed) {
                ResolveResult(null, fetched)
            } else {
                if (next?.accountId == trimmed) {
                    val result = pickSession(trimmed, next)
                    ResolveResult(result.session, result.othersToClean + fetched)
                } else {
                    ResolveResult(null, fetched)
                }
            }
        }
    }

    /** Loads the signed-in account's tenant once and runs the callbacks of what it replaced. */
    suspend fun verifySession(session: String) {
        runCallbacks(resolve(session, allowBlocked = true).othersToClean)
    }

    fun runCallbacks(callbacks: List<Callback2>) {
        // Copying into a LinkedHashSet runs each distinct callback once, in first-seen order, and
        // a failing callback does not stop the rest.
        val idleById = LinkedHashSet<Callback2>().apply { addAll(callbacks) }
        for (callback in idleById) {
            runCatching { callback.run() }
        }
    }

    fun current(): CurrentTenant? = sessionFor(currentAccountId())

    fun resolveCurrent(): CurrentTenant? = current()

    fun sessionFor(accountId: String?): CurrentTenant? {
        val trimmed = accountId?.trim()?.takeIf { it.length > 0 }
        if (trimmed == null) {
            runCallbacks(replaceCurrent(null))
            return null
        }
        val existing = lock.read { currentSession }
        if (existing?.accountId == trimmed) return existing
        val result = runCatching {
            // Blocks the calling thread until resolve finishes, and any failure returns null
            // without running callbacks.
            runBlocking(Dispatchers.IO) { resolve(trimmed, true) }
        }.getOrNull() ?: return null
        runCallbacks(result.othersToClean)
        return result.session
    }

    suspend fun fetchOthers(session: String): List<Callback2> {
        val current = currentAccountId()
        // With no one signed in, the given account's session is cleared; for a different signed-in
        // account, that account is resolved again while ignoring blocked names.
        return when {
            current == session -> emptyList()
            current == null -> drainEntries(session)
            else -> withContext(Dispatchers.IO) { resolve(current, false) }.othersToClean
        }
    }

    suspend fun refreshSessions(session: String, next: CurrentTenant?): List<Callback2> {
        val current = currentAccountId()
        return when {
            current == session -> replaceCurrent(next)
            current == null -> drainEntries(session)
            else -> withContext(Dispatchers.IO) { resolve(current, false) }.othersToClean
        }
    }

    suspend fun refreshCurrent() {
        val account = currentAccountId()
        if (account == null) {
            runCallbacks(replaceCurrent(null))
            return
        }
        // Drops another account's session before the check, so it is not kept while the IO call is
        // pending.
        runCallbacks(drainMismatched(account))
        val check = withContext(Dispatchers.IO) { throttle.check(account) }
        when (check) {
            is SessionValid -> {
                // A session for a different account counts as none, which clears the cache through
                // replaceCurrent.
                val session = check.session?.takeIf { it.accountId == account }
                runCallbacks(refreshSessions(account, session))
            }
            SessionMissing -> runCallbacks(fetchOthers(account))
        }
    }

    suspend fun switchTenant(tenantId: String): Boolean {
        val account = currentAccountId() ?: return false
        val tenant = tenantId.trim().takeIf { it.length > 0 } ?: return false
        runCallbacks(drainMismatched(account))
        val session = withContext(Dispatchers.IO) { throttle.select(account, tenant) } ?: return false
        runCallbacks(refreshSessions(account, session))
        // Success is judged by reading the session back, which may trigger a fresh resolve.
        return sessionFor(account)?.tenantId == tenant
    }

    suspend fun dropSessions(session: String) {
        val result = withContext(Dispatchers.IO) { throttle.drop(session) }
        runCallbacks(result.othersToClean)
    }
}
