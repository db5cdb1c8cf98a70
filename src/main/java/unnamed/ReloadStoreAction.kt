package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The mine view model's store loads, launched in its scope: kind 3 reloads the store overview after
 * a store picked in the store search, kind 4 loads the page when nothing is loaded yet (the session
 * came back unchanged).
 */
class ReloadStoreAction(
    private val viewModel: MineViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> try {
                viewModel.reloadTenantOverview()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                viewModel.showMessageEvent(ShowMessage(error.message ?: "用户信息获取失败，请稍后重试"))
            }
            4 -> viewModel.ensureStoreLoaded()
            else -> throw IllegalStateException("ReloadStoreAction kind $kind")
        }
    }
}
