/*
 * Holds two suspend routines. One loads a video when the object is invoked. The other runs a
 * delayed analytics upload. A fetch with an active collection hands off to collection loading;
 * otherwise a single-video play state is published and the play is reported, while a failed fetch
 * publishes an error state. The upload waits until the time in holder and runs only if the
 * pipeline's sequence still matches the snapshot.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine VideoPlayActivity launches to load one video ([loadVideo]), and the analytics
 * pipeline's delayed upload ([scheduleUpload]).
 */
internal class DelayedTaskLambda(
    private val viewModel: VideoCollectionViewModel? = null,
    private val videoId: Long = 0L,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Requires viewModel to be non-null.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadVideo(viewModel!!, videoId)

    suspend fun scheduleUpload(
        holder: LongHolder,
        pipeline: AnalyticsEventPipeline,
        entry: UploadTrigger,
        snapshotSequence: LongHolder,
    ) {
        // A target time already in the past gives a negative delay, which is clamped to 0 so the
        // upload starts at once.
        var delayMs = holder.value - System.currentTimeMillis()
        if (delayMs < 0L) delayMs = 0L
        delay(delayMs.toDuration(DurationUnit.MILLISECONDS))
        synchronized(pipeline.lock) {
            // If uploadSequence no longer equals the snapshot, this run leaves the pipeline's
            // fields untouched and skips the upload.
            if (pipeline.uploadSequence != snapshotSequence.value) return
            pipeline.scheduledUploadTime = null
            pipeline.uploadJob = null
        }
        AnalyticsEventPipeline.uploadUnderLock(pipeline, entry)
    }
    suspend fun loadVideo(service: VideoCollectionViewModel, videoId: Long) {
        val result = service.repository.loadVideoDetail(videoId)
        if (result.isSuccess) {
            val detail = result.getOrThrow()
            val collectionId = detail.collectionId
            // Collection mode needs a positive collection id and collectionStatus 1. If
            // loadCollection returns false, the single-video state below is used instead.
            if (collectionId != null && collectionId.toLong() > 0L && detail.collectionStatus == 1) {
                val collectionLoaded = service.loadCollection(detail, collectionId.toLong())
                if (collectionLoaded) return
            }
            // A duration of zero or less falls back to 180000 ms.
            val duration = if (detail.durationMs > 0) detail.durationMs else 180_000L
            val progressMs = detail.progressMs
            service.progressLabel(progressMs, duration)
            service.uiState.value = VideoPlayUiState(
                entryMode = "single_video",
                currentVideoId = detail.videoId,
                videos = listOf(detail),
                isPlaying = true,
                durationMs = duration,
            )
            service.reportPlay(detail.videoId)
        }
        // Only a failed Result carries an exception, so this branch and the success branch never
        // both run.
        result.exceptionOrNull()?.let { error ->
            service.uiState.value = VideoPlayUiState(
                entryMode = "single_video",
                currentVideoId = videoId,
                errorMessage = error.message ?: "视频加载失败",
                isPlaying = false,
            )
        }
    }
}
