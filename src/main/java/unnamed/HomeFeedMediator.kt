/*
 * Keeps a locally stored home feed in sync with a paged remote endpoint for one owner, feed key
 * and tab, as a Paging RemoteMediator. initialize decides from network state, cacheCheck, the
 * stored remote key and the last sync metadata whether a refresh runs on start. load picks a page
 * number from the remote key, fetches and maps that page in loadFeedPage, then replaces or appends
 * rows together with a new remote key and sync metadata. Any failure in load is written back
 * through syncFeed as an error message, which makes shouldSync return false and so forces a
 * refresh on the next initialize.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import java.util.concurrent.CancellationException

/**
 * Home feed remote mediator backed by Room cache.
 */
@OptIn(ExperimentalPagingApi::class)
internal class HomeFeedMediator(
    private val ownerId: String,
    private val feedKey: String,
    private val tabId: Long,
    private val store: LocalDataSource,
    private val api: RemoteApi,
    private val tenantId: String?,
    private val cacheCheck: () -> Boolean,
    private val networkCheck: () -> Boolean,
) : RemoteMediator<Int, HomeFeedEntity>() {
    /**
     * When false, both initialize and load return before touching the network or the store: no
     * initial refresh, and a success that ends pagination.
     */
    private val syncEnabled = true

    /**
     * Each early return inside runCatching leaves initialize directly, because runCatching is
     * inline. Any other exception, except cancellation, falls back to launching a refresh.
     */
    override suspend fun initialize(): InitializeAction {
        if (!syncEnabled) {
            return InitializeAction.SKIP_INITIAL_REFRESH
        }
        return runCatching {
            // With no network the cached rows are shown as they are, with no refresh attempt.
            if (!networkCheck()) {
                return InitializeAction.SKIP_INITIAL_REFRESH
            }
            // A true cacheCheck forces a refresh even when recent sync metadata exists.
            if (cacheCheck()) {
                return InitializeAction.LAUNCH_INITIAL_REFRESH
            }
            // A missing remote key means nothing has been loaded for this owner and feed key yet,
            // so a refresh is needed to create one.
            val remoteKey = store.getHomeFeedRemoteKey(ownerId, feedKey)
            if (remoteKey == null) {
                return InitializeAction.LAUNCH_INITIAL_REFRESH
            }
            val now = System.currentTimeMillis()
            // shouldSync is true only for a recent error-free refresh, and then the cache is used
            // as is. For example, refreshTime 100_000 and now 190_000 differ by 90_000, below
            // 120_000, so the refresh is skipped.
            if (shouldSync(now)) {
                InitializeAction.SKIP_INITIAL_REFRESH
            } else {
                InitializeAction.LAUNCH_INITIAL_REFRESH
            }
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }

    /**
     * Refresh always asks for page 1, prepend never loads, and append continues from the stored
     * key's nextPageNo. The network is checked both before and after the fetch.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, HomeFeedEntity>,
    ): MediatorResult {
        if (!syncEnabled) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }
        return runCatching {
            if (!networkCheck()) {
                return MediatorResult.Success(endOfPaginationReached = true)
            }
            val remoteKey = store.getHomeFeedRemoteKey(ownerId, feedKey)
            val pageNo = when (loadType) {
                LoadType.REFRESH -> 1
                // The feed only grows downward, so prepend is reported as finished at once.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // Append without a key is reported as an error, not as the end, so the Paging
                    // library can retry it.
                    val existing = remoteKey ?: return MediatorResult.Error(
                        IllegalStateException("Home feed remote key is missing for append.")
                    )
                    if (existing.endOfPaginationReached) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    existing.nextPageNo
                }
            }

            val now = System.currentTimeMillis()
            if (loadType == LoadType.REFRESH) {
                // Only the call matters on refresh; its result is ignored.
                cacheCheck()
            }

            // Append positions continue after the rows already stored. For example, 40 stored rows
            // make the first kept item of the new page position 40.
            val offset = if (loadType == LoadType.REFRESH) {
                0
            } else {
                store.getHomeFeedCount(ownerId, feedKey)
            }
            val response = loadFeedPage(
                pageNo = pageNo,
                pageSize = state.config.pageSize,
                fillOffset = remoteKey?.fillOffset.takeIf { loadType == LoadType.APPEND },
                offset = offset,
                fetchedAt = now,
            )
            // If the network went away during the fetch, the fetched page is dropped and nothing
            // is written.
            if (!networkCheck()) {
                return MediatorResult.Success(endOfPaginationReached = true)
            }

            // The key points one page ahead, so after a refresh of page 1 the next append asks for
            // page 2.
            val newKey = HomeFeedRemoteKey(
                ownerId = ownerId,
                feedKey = feedKey,
                tabId = tabId,
                nextPageNo = pageNo + 1,
                fillOffset = response.nextFillOffset,
                endOfPaginationReached = response.endOfPaginationReached,
                updatedAt = now,
            )
            // Writing a null lastErrorMessage clears any error left by syncFeed, so shouldSync can
            // pass again.
            val syncMeta = HomeSyncMeta(
                ownerId = ownerId,
                syncType = "FEED",
                refreshTime = now,
                dataSyncTime = now,
                syncKey = feedKey,
                lastErrorMessage = null,
            )
            val items = response.items
            // Refresh hands the owner and feed key to replaceHomeFeedPage, while append passes
            // only the new rows, key and meta.
            if (loadType == LoadType.REFRESH) {
                store.replaceHomeFeedPage(ownerId, feedKey, items, newKey, syncMeta)
            } else {
                store.appendHomeFeedPage(items, newKey, syncMeta)
            }
            // The end flag comes from the mapped page, so a page whose items were all dropped does
            // not end pagination.
            MediatorResult.Success(endOfPaginationReached = response.endOfPaginationReached)
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            // The error is recorded before MediatorResult.Error is returned, so the next
            // initialize sees it and launches a refresh.
            syncFeed()
            MediatorResult.Error(error)
        }
    }

    /**
     * Builds the request, calls the API and maps each raw item into a HomeFeedEntity. A nonzero
     * response code throws, and load turns that into a recorded error.
     */
    private suspend fun loadFeedPage(
        pageNo: Int,
        pageSize: Int,
        fillOffset: Int?,
        offset: Int,
        fetchedAt: Long,
    ): FeedPageResult {
        // linkedMapOf keeps the query parameters in insertion order; tenantId and fillOffset are
        // added only when present.
        val params = linkedMapOf(
            "tabId" to tabId.toString(),
            "pageNo" to pageNo.toString(),
            "pageSize" to pageSize.toString(),
        )
        if (!tenantId.isNullOrBlank()) {
            params["tenantId"] = tenantId
        }
        if (fillOffset != null) {
            params["fillOffset"] = fillOffset.toString()
        }
        // The request goes through api.retryHomeApi under the name getHomeFeedTabContents, rather
        // than calling getFeedEntryContents directly.
        val response = api.retryHomeApi("getHomeFeedTabContents", suspend {
            api.getFeedEntryContents(params)
        })
        if (response.code != 0) {
            error("Home feed response code=${response.code}.")
        }
        val data = response.data
        // A null data or list becomes an empty list, which yields no entries and marks the end of
        // pagination.
        val list = data?.list.orEmpty()
        // Position counts only kept items from offset, so dropped items leave no gaps. For example,
        // offset 20 and three earlier kept items give positionIndex 23.
        var kept = 0
        val entries = list.mapIndexedNotNull { index, item ->
            val position = kept + offset
            // A missing contentType becomes 0 and falls to the else branch, which builds a generic
            // item with default texts.
            val contentType = item.contentType ?: 0
            val displayData = when (contentType) {
                // Type 1 reads the article; the summary falls back to the description, then to a
                // fixed text.
                1 -> {
                    val article = item.article
                    val tagText = FeedMapper.firstNonBlank(article?.categoryName) ?: "\u7cbe\u54c1\u6587\u7ae0"
                    HomeItem(
                        id = FeedMapper.buildKey(contentType, item.id ?: article?.id, position),
                        title = FeedMapper.firstNonBlank(article?.title) ?: "\u7cbe\u9009\u5185\u5bb9",
                        price = FeedMapper.firstNonBlank(article?.summary, article?.description)
                            ?: "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                        imageUrl = article?.coverUrl,
                        coverWidth = article?.coverWidth,
                        coverHeight = article?.coverHeight,
                        type = contentType,
                        layoutType = null,
                        bannerItems = null,
                        tag = tagText,
                        fallbackPrice = FeedMapper.formatViewCount(article?.readCount?.toLong()),
                        duration = null,
                        badge = "\u6587\u7ae0",
                    )
                }
                // Type 2 reads the course. A badge is set only for a positive lesson count, so a
                // null or zero lessonCount gives no badge.
                2 -> {
                    val course = item.course
                    val lessonCount = course?.lessonCount ?: 0
                    HomeItem(
                        id = FeedMapper.buildKey(contentType, item.id ?: course?.id, position),
                        title = FeedMapper.firstNonBlank(course?.title) ?: "\u7cbe\u9009\u5185\u5bb9",
                        price = FeedMapper.firstNonBlank(course?.summary, course?.description)
                            ?: "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                        imageUrl = course?.coverUrl,
                        coverWidth = course?.coverWidth,
                        coverHeight = course?.coverHeight,
                        type = contentType,
                        layoutType = null,
                        bannerItems = null,
                        tag = "\u9650\u514d\u8bfe\u5802",
                        fallbackPrice = FeedMapper.formatViewCount(course?.studyCount),
                        duration = null,
                        badge = if (lessonCount > 0) "\u8bfe\u5802-${lessonCount}\u8bfe\u65f6" else null,
                    )
                }
                // Type 3 reads the video; only this type fills duration.
                3 -> {
                    val video = item.video
                    val tagText = FeedMapper.firstNonBlank(video?.categoryName) ?: "\u70ed\u95e8\u89c6\u9891"
                    val durationSeconds = video?.durationSeconds
                    // Duration shown as minutes:seconds.
                    val durationText = if (durationSeconds != null && durationSeconds > 0L) {
                        "%d:%02d".format(durationSeconds / 60L, durationSeconds % 60L)
                    } else {
                        null
                    }
                    HomeItem(
                        id = FeedMapper.buildKey(contentType, item.id ?: video?.id, position),
                        title = FeedMapper.firstNonBlank(video?.title) ?: "\u7cbe\u9009\u5185\u5bb9",
                        price = FeedMapper.firstNonBlank(video?.summary, video?.categoryName)
                            ?: "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                        imageUrl = video?.coverUrl,
                        coverWidth = video?.coverWidth,
                        coverHeight = video?.coverHeight,
                        type = contentType,
                        layoutType = null,
                        bannerItems = null,
                        tag = tagText,
                        fallbackPrice = FeedMapper.formatViewCount(video?.playCount?.toLong()),
                        duration = durationText,
                        badge = null,
                    )
                }
                // Type 4 reads the collection; its description fills both price and fallbackPrice.
                4 -> {
                    val collection = item.collection
                    // A positive collection id takes precedence over the item id.
                    val id = collection?.id?.takeIf { it > 0L } ?: item.id
                    HomeItem(
                        id = FeedMapper.buildKey(contentType, id, position),
                        title = FeedMapper.firstNonBlank(collection?.title) ?: "\u7cbe\u9009\u5185\u5bb9",
                        price = FeedMapper.firstNonBlank(collection?.description)
                            ?: "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                        imageUrl = collection?.coverUrl,
                        coverWidth = collection?.coverWidth,
                        coverHeight = collection?.coverHeight,
                        type = contentType,
                        layoutType = null,
                        bannerItems = null,
                        tag = "\u5408\u96c6",
                        fallbackPrice = FeedMapper.firstNonBlank(collection?.description)
                            ?: "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                        duration = null,
                        badge = null,
                    )
                }
                // Type 5 is the only type that can drop an item: with no parsed items, or with a
                // count that does not fit its layout, the lambda returns null.
                5 -> {
                    val recommend = item.recommend
                    val recommendItems = FeedMapper.INSTANCE.parseItems(recommend?.itemsJson) as List<RecommendItem>
                    if (recommendItems.isEmpty()) {
                        null
                    } else {
                        // templateType 2 maps to 1, 3 maps to 2, and anything else, including
                        // null, maps to 0.
                        val displayType = when (recommend?.templateType) {
                            2 -> 1
                            3 -> 2
                            else -> 0
                        }
                        // Multi-item layouts need exactly the matching number of items.
                        val checkedDisplayType = when (displayType) {
                            // For example, templateType 2 with three items gives null and the item
                            // is dropped, while templateType 7 with any nonempty list keeps layout
                            // 0.
                            1 -> displayType.takeIf { recommendItems.size == 2 }
                            2 -> displayType.takeIf { recommendItems.size == 3 }
                            else -> displayType
                        }
                        if (checkedDisplayType == null) {
                            null
                        } else {
                            HomeItem(
                                id = FeedMapper.buildKey(contentType, item.id ?: recommend?.id, position),
                                title = "\u7cbe\u9009\u5185\u5bb9",
                                price = "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                                imageUrl = recommendItems.firstOrNull { !it.imageUrl.isNullOrBlank() }?.imageUrl,
                                coverWidth = null,
                                coverHeight = null,
                                type = contentType,
                                layoutType = checkedDisplayType,
                                bannerItems = recommendItems,
                                tag = null,
                                fallbackPrice = "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                                duration = null,
                                badge = null,
                            )
                        }
                    }
                }
                else -> HomeItem(
                    id = FeedMapper.buildKey(contentType, item.id, position),
                    title = "\u7cbe\u9009\u5185\u5bb9",
                    price = "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                    imageUrl = null,
                    coverWidth = null,
                    coverHeight = null,
                    type = contentType,
                    layoutType = null,
                    bannerItems = null,
                    tag = null,
                    fallbackPrice = "\u5065\u5eb7\u751f\u6d3b\u7cbe\u9009\u63a8\u8350",
                    duration = null,
                    badge = null,
                )
            } ?: return@mapIndexedNotNull null
            // The count grows only after a non-null item, so the next kept item takes the next
            // position.
            kept++
            // Types without recommend JSON store FeedMapper.buildDisplayJson output in the same
            // column.
            HomeFeedEntity(
                ownerId,
                feedKey,
                tabId,
                displayData.id,
                displayData.title,
                displayData.price,
                displayData.imageUrl,
                displayData.coverWidth,
                displayData.coverHeight,
                displayData.type,
                displayData.layoutType,
                (if (displayData.type == 5) item.recommend?.itemsJson else null)
                    ?: FeedMapper.buildDisplayJson(displayData),
                position,
                fetchedAt,
            )
        }
        // The third value is whether the raw list was empty, not whether any entry survived
        // mapping.
        return FeedPageResult(
            ArrayList(entries),
            data?.nextFillOffset,
            list.isEmpty(),
        )
    }

    /**
     * Records a failure while keeping the stored refreshTime, defaulting to 0, and the stored
     * dataSyncTime, defaulting to now. Its own errors are swallowed, except cancellation, so the
     * Error result from load is still returned.
     */
    private suspend fun syncFeed() {
        runCatching {
            val now = System.currentTimeMillis()
            val existing = store.getSyncMeta(ownerId, "FEED", feedKey)
            store.setSyncMeta(
                HomeSyncMeta(
                    ownerId = ownerId,
                    syncType = "FEED",
                    refreshTime = existing?.refreshTime ?: 0L,
                    dataSyncTime = existing?.dataSyncTime ?: now,
                    syncKey = feedKey,
                    lastErrorMessage = "Home feed sync failed."
                )
            )
        }.onFailure { error ->
            if (error is CancellationException) throw error
        }
    }

    /**
     * Returns false when there is no meta, when it has never refreshed, or when it holds an error.
     * Otherwise it returns true only when the last refresh is less than 120_000 ms old.
     */
    private suspend fun shouldSync(now: Long): Boolean {
        val meta = store.getSyncMeta(ownerId, "FEED", feedKey) ?: return false
        if (meta.refreshTime <= 0L) return false
        if (meta.lastErrorMessage != null) return false
        return now - meta.refreshTime < 120_000L
    }

}
