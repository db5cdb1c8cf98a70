package unnamed

import kotlinx.coroutines.CoroutineScope

/** The mine page's block run once the WeChat bind prompt is on screen: records it as shown for the user. */
class PrefsDataStore(
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WechatBindPromptStore.markPrompted(userId)
    }
}
