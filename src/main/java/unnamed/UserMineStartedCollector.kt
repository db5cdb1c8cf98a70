package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mine page's block run while its view is STARTED; kind 0 hands the view model's tenant
 * events to the page's event collector (category 0).
 */
class UserMineStartedCollector(
    private val fragment: UserMineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.events.collect(MineEventCollector(fragment, 0) as FlowCollector<TenantEvent>)
            else -> throw IllegalStateException("UserMineStartedCollector kind $kind")
        }
    }
}
