/*
 * Maps an integer call type to one remote request for a single id and returns whatever that
 * request returns. The paged calls always ask for page 1.
 */
package unnamed

/**
 * VideoApiCoroutine - 挂起适配器协程
 *
 * 按 callType 调用 repo.remote 上的对应接口：
 * 4 / 6 使用 id + 第 1 页、每页 20 条的查询参数，
 * 7 使用 collectionId + 第 1 页、每页 50 条的查询参数，
 * 其余直接传入 id。
 */
internal class VideoApiCoroutine(
    private val repo: ContentDetailFetcher,
    private val callType: Int,
    private val id: Long
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Any callType outside 0 to 7, including negative values, falls through to
        // getCommentReplies, so an unknown code issues a replies request rather than failing.
        return when (callType) {
            0 -> repo.remote.getVideoDetail(id)
            1 -> repo.remote.getVideoAuthor(id)
            2 -> repo.remote.getVideoProductStatus(id)
            3 -> repo.remote.getVideoGoodsIds(id)
            4 -> repo.remote.getRecommendVideos(mapOf(
                "id" to id.toString(),
                "pageNo" to "1",
                "pageSize" to "20"
            ))
            5 -> repo.remote.getHotComments(id)
            6 -> repo.remote.getNewComments(mapOf(
                "id" to id.toString(),
                "pageNo" to "1",
                "pageSize" to "20"
            ))
            // Here the id is sent under the collectionId key, and the page size is 50 instead of
            // 20.
            7 -> repo.remote.getVideoCollectionItems(mapOf(
                "collectionId" to id.toString(),
                "pageNo" to "1",
                "pageSize" to "50"
            ))
            else -> repo.remote.getCommentReplies(id)
        }
    }
}
