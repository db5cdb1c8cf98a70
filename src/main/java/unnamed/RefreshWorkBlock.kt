package unnamed

import androidx.work.ListenableWorker
import com.brivelix.home.impl.data.sync.HomeRefreshWorker
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * The home refresh worker's block (HomeRefreshWorker.doWork runs it on the IO dispatcher): the
 * home data is synced for the event the scheduler enqueued, and the result goes to the home page
 * through SessionHandler.refreshResults. A failed sync is retried with the request's backoff.
 */
class RefreshWorkBlock(
    private val worker: HomeRefreshWorker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ListenableWorker.Result {

    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        val reason = SdkBridge.toEventType(HomeRefreshWorker.resolveRefreshEvent(worker))
        // Without a home repository there is nothing to sync.
        val repository = SessionHandler.homeRepository() ?: return ListenableWorker.Result.success()
        val result = try {
            // The login's own tenant sync (AuthRepository.storeLoginToken) is not awaited: the account's tenant
            // session is brought up to date first, so the home is keyed, and its feed reloaded, for that tenant.
            if (reason == EventType.LOGIN_CHANGED) LockedSessionCache.refreshCurrent()
            repository.syncWithRemote(reason)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ListenableWorker.Result.retry()
        }
        SessionHandler.refreshResults.emit(reason to result)
        return ListenableWorker.Result.success()
    }
}
