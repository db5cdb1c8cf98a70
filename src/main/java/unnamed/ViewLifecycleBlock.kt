package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mine page's block run while its view is STARTED; kind 4 hands the app config (customer
 * service entry) to the page's event collector (category 4).
 */
class ViewLifecycleBlock(
    private val fragment: UserMineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> ProfileHolder.userInfoState.collect(MineEventCollector(fragment, 4) as FlowCollector<AppConfig>)
            else -> throw IllegalStateException("ViewLifecycleBlock kind $kind")
        }
    }
}
