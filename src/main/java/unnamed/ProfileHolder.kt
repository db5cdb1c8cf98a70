/*
 * Process-wide holder whose userInfoState flow is updated by both fetch methods whenever they
 * obtain a config. When the remote or cached read returns null, the state stays unchanged and null
 * is returned.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

object ProfileHolder {
    val userInfoState = MutableStateFlow(AppConfig(0))
    val refreshing = AtomicBoolean(false)
    val profileMutex = CoroutineMutex()

    val profileRepository = MultiRoleHolder(4)
    val profileScope = StateHolder(userInfoState)

    suspend fun fetchUserInfo(): AppConfig? {
        // Returning early on null keeps the last published config instead of clearing it.
        val config = profileRepository.fetchAppConfig() ?: return null
        userInfoState.value = config
        return config
    }

    suspend fun fetchUserInfoCached(): AppConfig? {
        // Requires the delegate to be a LocalCacheDataSource, otherwise the cast throws.
        val cached = (profileRepository.delegate as LocalCacheDataSource).readCachedAppConfig() ?: return null
        userInfoState.value = cached
        return cached
    }
}
