package unnamed

/**
 * One tenant token refresh: a success with the new tokens, a retry, or a rejection that ends the
 * attempts.
 */
sealed interface TenantRefreshResult

data class TenantRefreshSuccess(val data: ContentDetail) : TenantRefreshResult

data object TenantRefreshRetry : TenantRefreshResult

data object TenantRefreshRejected : TenantRefreshResult
