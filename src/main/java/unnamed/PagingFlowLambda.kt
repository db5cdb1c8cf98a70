/*
 * Picks the paging flow for a home tab from a (keyword, flag) pair and emits every value of it
 * into the given collector. A Pager fed by ObjectSupplier is used only when the device is
 * center-logged-in with a non-blank tenant id, its info is complete or the category is TENANT, and
 * the flag is true. Otherwise a list-based flow is emitted.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

internal class PagingFlowLambda(
    private val repo: HomeRepository,
    private val tab: HomeTab,
) : suspend (FlowCollector<Any?>, Pair<*, *>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Pair<*, *>) {
        // Either cast throws ClassCastException if the pair holds other types.
        val keyword = p2.first as String
        val boolean = p2.second as Boolean
        val session = repo.session
        val deviceInfo = (session.root as AsterManager).collectDeviceInfo()
        val flow: Flow<Any?> =
            if (deviceInfo.isCenterLoggedIn
                && deviceInfo.tenantId != null
                && deviceInfo.tenantId.isNotBlank()
            ) {
                if ((session.root as AsterManager).collectDeviceInfo().isComplete || session.sizesOrParams == TenantCategory.TENANT) {
                    if (boolean) {
                        // Loads pages of 10, including the first, with no placeholders, and
                        // fetches the next page one item from the end.
                        val config = PagingConfig(
                            pageSize = 10,
                            prefetchDistance = 1,
                            enablePlaceholders = false,
                            initialLoadSize = 10,
                        )
                        val factory = ObjectSupplier(keyword, tab, repo)
                        Pager(
                            config,
                            null,
                            pagingSourceFactory = factory as () -> PagingSource<Int, Any>).flow

                    } else {
                        repo.createPagingFlow(emptyList())
                    }
                } else {
                    repo.createPagingFlow(emptyList())
                }
            } else {
                // When not logged in, StartupTask2 loads the list on Dispatchers.IO before it is
                // wrapped.
                val list = withContext(Dispatchers.IO, StartupTask2(2, null, 3) as suspend CoroutineScope.() -> Any?)
                repo.createPagingFlow(list as List<Any>)
            }
        // Suspends until the chosen flow completes.
        p1.emitAll(flow)
    }
}
