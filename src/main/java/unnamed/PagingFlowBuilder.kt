package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class PagingFlowBuilder(
    private val repository: HomeRepository,
    private val query: HomeTabKey,
    private val session: HomeTab,
) {
    @OptIn(ExperimentalPagingApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<Any?>, identity: KeyChange) {
        val currentUserId = identity.key
        // Assumes the session's identity source is an AsterManager; otherwise this throws ClassCastException.
        val userSession = (repository.session.root as AsterManager).collectDeviceInfo()
        // Pages hold 10 items and the first load fetches 30, which is three pages. The next page
        // loads when one item from the end. The same factory class is built with 0 for the
        // mediator and 1 as the paging source factory. The mediator's last check (ObjectSupplier
        // kind 0) holds while the session's key and identity are still the ones of this pager.
        val pagingFlow = Pager(
            config = PagingConfig(pageSize = 10, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 3 * 10),
            remoteMediator = HomeFeedMediator(currentUserId, query.key, session.id, repository.localSource, repository.api, userSession.tenantId, RoomQueryFactory(repository, currentUserId, query, 0) as () -> Boolean, ObjectSupplier(repository, currentUserId, userSession) as () -> Boolean),
            pagingSourceFactory = RoomQueryFactory(repository, currentUserId, query, 1) as () -> PagingSource<Int, HomeFeedEntity>,
        ).flow
        // The cached entities become home items (FeedMapper.toModel).
        collector.emitAll(flow<Any?> { pagingFlow.collect(MappingFlowCollector(this, variant = 7)) })
    }
}
