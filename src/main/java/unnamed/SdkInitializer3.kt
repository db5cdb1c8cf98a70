/*
 * Implements UserSession with a clear of the current center session and a tenant status check.
 * sendEvent warms up the center session manager if needed, then under its write lock reads the
 * logged-in user id, increments the session version and persists a null session. Afterwards it
 * advances the tenant generation for a non-null sessionId and hands the record to a coroutine on
 * the IO scope. checkTenantStatus runs its task on Dispatchers.IO and turns any error into false.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class AnalyticsHelper : UserSession {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 在写锁内递增会话代数并清空当前会话，再在 [scope] 中异步处理旧会话。
     */
    fun sendEvent() {
        if (!CenterSessionManager.warmedUp) {
            // runBlocking holds the calling thread until warm-up finishes, so the first call can
            // stall its caller.
            runBlocking { CenterSessionManager.warmUpToken() }
        }

        val readLock = CenterSessionManager.sessionLock.readLock()

        // 与 ReentrantReadWriteLock.write 相同：先释放本线程持有的读锁，再获取写锁
        val readHoldCount = CenterSessionManager.sessionLock.writeHoldCount.let {
            if (it == 0) CenterSessionManager.sessionLock.readHoldCount else 0
        }
        for (i in 0 until readHoldCount) readLock.unlock()

        val writeLock = CenterSessionManager.sessionLock.writeLock()
        writeLock.lock()
        val record: SessionRecord = try {
            val value = CenterSessionManager.tokenStateFlow.flow.value
            val userId = (value as? LoggedIn)?.centerUserId
            val nextGen = CenterSessionManager.sessionVersion.incrementAndGet()
            // The version bump and the cleared session are applied together while the write lock
            // is held.
            CenterSessionManager.persistSession(null, nextGen)
            SessionRecord(nextGen, userId)
        } finally {
            // Read holds are restored before the write lock is released, a write-to-read downgrade
            // that ReentrantReadWriteLock allows.
            for (i in 0 until readHoldCount) readLock.lock()
            writeLock.unlock()
        }

        val oldSessionId = record.sessionId
        // When the record has no sessionId, no tenant generation is advanced and the coroutine
        // receives null.
        val nextTenantGen =
            oldSessionId?.let { TenantSessionManager.advanceGeneration(it) }

        CoroutineLauncher.launch(
            scope, null, null, CoroutineTaskLambda(record, oldSessionId, nextTenantGen, null, 3), 3,
        )
    }

    override suspend fun checkTenantStatus(): Boolean {
        return try {
            // Any Throwable from the task, or a result that is not a Boolean, yields false.
            withContext(Dispatchers.IO, StartupTask2(2, null, 0) as suspend CoroutineScope.() -> Any?) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    override fun initialize(application: Application) {
    }
}
