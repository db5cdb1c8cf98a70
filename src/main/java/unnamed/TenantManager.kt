package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The signed-in center user's tenants as the mine page reads them: the current account from the
 * session cache, the cached tenant list, a refresh from the server and a tenant's details.
 */
object TenantManager {
    private val repository = CacheRepository(2)

    /** Each change of the tenant session, once the mine profile it drops is cleared (SessionCallback). */
    val sessionChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    fun currentAccount(): AccountInfoProvider? = LockedSessionCache.resolveCurrent()

    /** The key the tenant list is stored under: the signed-in center user id. */
    fun currentToken(): String? = CenterSessionManager.getCurrentUid()?.toString()

    suspend fun loadTenantList(token: String): List<AccountInfoProvider> =
        repository.getCachedOverviews(token).map { TenantAccount(it) }

    suspend fun refresh() {
        val token = currentToken() ?: return
        repository.fetchAndCacheTenants(token)
    }

    /** The cached tenant entry of the account, which carries its name, logo and address. */
    suspend fun fetchDetail(account: AccountInfoProvider): Nameable? {
        val token = currentToken() ?: return null
        val overview = repository.getCachedOverviews(token).firstOrNull { it.centerSubject == account.tenantId } ?: return null
        return TenantAccount(overview)
    }
}
