/*
 * Refreshes the home screen for one event once earlier jobs finish: optionally checks the session,
 * marks the state refreshing, syncs with the remote, reloads, then applies the result. Failures
 * other than cancellation mark the repository unavailable, and the debouncer is released for the
 * event in every case.
 */
package unnamed

import java.util.concurrent.CancellationException

private suspend fun syncLambda(
    firstJob: CoroutineJob?,
    secondJob: CoroutineJob?,
    eventType: EventType,
    viewModel: HomeViewModel,
    repository: HomeRepository,
    markRefresh: Boolean,
) {
    val debouncer: RefreshDebouncer = viewModel.refreshDebouncer
    // Both earlier jobs are joined first, in order, so this refresh starts only after them.
    firstJob?.join()
    secondJob?.join()
    // Reported to the debouncer so it knows whether the sync was cancelled.
    var cancelled = false
    try {
        val userInfo: UserInfo? =
            if (eventType == EventType.STORE_CHANGED) {
                // Only STORE_CHANGED events capture user info for handleRefreshType; other events
                // pass null.
                viewModel.effectMapper() as UserInfo?
            } else {
                null
            }
        if (eventType.requiresSessionCheck) {
            val previousUid: String? = repository.session.getCurrentUid()
            val refreshedUid: String? = repository.refreshSession(eventType)
            // A different uid after refreshing the session means another user, so the state goes
            // back to loading.
            if (previousUid != refreshedUid) {
                viewModel.resetToLoading()
            }
        }
        // Compare-and-set loop: retried until no concurrent update slipped in between reading and
        // writing the state.
        while (true) {
            val value: HomeUiState = viewModel.state.value
            if (viewModel.state.compareAndSet(
                    value,
                    value.copy(isRefreshing = true, hasRenderedHomeShell = false),
                )
            ) {
                break
            }
        }
        val syncResult: HomeSyncResult = repository.syncWithRemote(eventType)
        // The load job is awaited so the flags and results below apply after loading completes.
        viewModel.startLoadJob(repository).join()
        if (markRefresh) {
            viewModel.refreshInFlight = true
            // skipNextLoad becomes true when no pending refresh was flagged; the pending flag is
            // then consumed.
            viewModel.skipNextLoad = !viewModel.pendingRefreshFlag
            viewModel.pendingRefreshFlag = false
        }
        viewModel.handleRefreshType(eventType, userInfo)
        viewModel.applyRefreshResult(eventType, syncResult)
    } catch (e: CancellationException) {
        // Cancellation is recorded and rethrown so the coroutine still cancels.
        cancelled = true
        throw e
    } catch (e: Throwable) {
        // Any other error is swallowed here; the view model is told the repository is unavailable.
        viewModel.setRepositoryUnavailable()
    } finally {
        // Runs on success, failure and cancellation alike, so the debouncer is always released for
        // this event.
        debouncer.release(eventType, cancelled)
    }
}
