package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PagingFlowBuilder(
    private val repository: HomeRepository,
    private val query: HomeTabKey,
    private val session: HomeTab,
) {
    @OptIn(ExperimentalPagingApi::class)
    suspend operator fun invoke(collector: FlowCollector<Any?>, identity: UserIdentity) {
        val currentUserId = identity.id
        // Assumes the session api is an AsterManager; otherwise this throws ClassCastException.
        val userSession = (repository.session.api as AsterManager).currentSession()
        // Pages hold 10 items and the first load fetches 30, which is three pages. The next page
        // loads when one item from the end. The same factory class is built with 0 for the
        // mediator and 1 as the paging source factory.
        val pagingFlow = Pager(
            config = PagingConfig(pageSize = 10, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 3 * 10),
            remoteMediator = HomeFeedMediator(currentUserId, query.name, session.id, repository.localSource, repository.syncer, userSession.userId, HomeFeedMediatorFactory(repository, currentUserId, query, 0), HomeFeedSourceFactory(repository, currentUserId, userSession)),
            pagingSourceFactory = HomeFeedMediatorFactory(repository, currentUserId, query, 1),
        ).flow
        val itemFlow = MappingFlow(pagingFlow, FeedPageMapper(repository, currentUserId, query, null, 12))
        collector.emitAll(FlowAdapter(itemFlow, 5))
    }
}
