package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * One load of the earn page (ContentViewModel.load): config, features and tab status always, the
 * wallet and the user's info only with an account. The result is dropped when a newer load
 * started meanwhile; a failed load keeps the page it had and shows the error's message.
 */
class LoadCoroutine(
    private val viewModel: ContentViewModel,
    private val keepPage: Boolean,
    private val page: EarnPage?,
    private val account: ReadableMarker?,
    @Suppress("UNUSED_PARAMETER") key: String,
    private val requestId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        val repository = viewModel.repository
        val api = repository.api
        try {
            val config = repository.unwrap(api.getPlayConfig("ANDROID"))
            val features = repository.unwrap(api.getFeatureConfig())
            val tab = repository.unwrap(api.getTabStatus())
            val wallet = if (account != null) repository.unwrap(api.getCoinWallet()) else null
            val user = if (account != null) repository.unwrap(api.getUserInfo()) else null
            if (requestId != viewModel.requestId) return
            val current = viewModel.stateFlow.value
            viewModel.stateFlow.value =
                PageState2(EarnPage(config, features, wallet, user, tab), current.rewardPlacement, false, false, current.signClosed, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (requestId != viewModel.requestId) return
            val current = viewModel.stateFlow.value
            viewModel.stateFlow.value =
                PageState2(if (keepPage) page else current.page, current.rewardPlacement, false, false, current.signClosed, e)
            e.message?.let { viewModel.messages.tryEmit(it) }
        }
    }
}
