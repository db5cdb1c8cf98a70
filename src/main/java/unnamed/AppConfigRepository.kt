package unnamed

import java.util.concurrent.CancellationException

/*
 * MultiRoleHolder kind 4 is the app config repository ProfileHolder reads: the remote app config,
 * kept in the local cache (its delegate, held in the secondary slot) each time it is fetched.
 */

/** Kind 4: the local app config cache, made on first use. */
val MultiRoleHolder.delegate: Any?
    get() = secondary ?: LocalCacheDataSource(0).also { secondary = it }

/**
 * Kind 4: fetches the app config and caches it. A failed request, a non-zero code or missing data
 * gives null (logged), so the caller keeps what it shows.
 */
suspend fun MultiRoleHolder.fetchAppConfig(): AppConfig? {
    val result = try {
        val api = ApiServiceFactory.getService(AppConfigApi::class) as AppConfigApi
        val response = api.getAppConfig()
        if (response.code == 0) response.data?.toModel() else null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val sinks = Quill.sinksFor(LogLevel.WARN, "AppConfigRepository")
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.WARN, "AppConfigRepository", e, "Fetch app config failed.")
        }
        null
    } ?: return null
    (delegate as LocalCacheDataSource).saveAppConfigCache(result)
    return result
}
