package unnamed

import kotlinx.coroutines.launch

/**
 * The mine repository's session observer: a user switch drops the cached mine profile, then the
 * mine page hears of the change (TenantManager.sessionChanges) and reloads.
 */
class SessionCallback(private val owner: SdkInitializer, private val kind: Int) : SessionListener {
    override fun onUserSwitched() {
        owner.scope.launch {
            owner.eventBus.clearMineCache()
            TenantManager.sessionChanges.emit(Unit)
        }
    }
}
