package unnamed

/**
 * VideoProgressUploadCoroutine - 上传视频播放进度
 *
 * 播放位置先限制为非负，再由毫秒换算为秒。
 */
internal class VideoProgressUploadCoroutine(
    private val repository: ContentRepository,
    private val videoId: Long,
    private val positionMs: Long,
    private val collectionId: Long?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val fetcher = repository.dataSource as ContentDetailFetcher
        // A negative position becomes 0, and the division truncates, so 2999 ms gives 2 s.
        // collectionId may be null.
        val request = VideoProgressReq(
            videoId,
            positionMs.coerceAtLeast(0L) / 1000L,
            collectionId
        )
        return fetcher.execute("video_progress", FetcherCallCoroutine(fetcher, request, 3))
    }
}
