package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class DelayedTaskLambda {
    suspend fun scheduleUpload(
        holder: LongHolder,
        pipeline: AnalyticsEventPipeline,
        entry: UploadEntry,
        snapshotSequence: LongHolder,
    ) {
        var delayMs = holder.value - System.currentTimeMillis()
        // An overdue time is clamped to zero so the upload runs at once.
        if (delayMs < 0L) delayMs = 0L
        delay(delayMs.toDuration(DurationUnit.MILLISECONDS))
        synchronized(pipeline.lock) {
            // A changed sequence means this schedule was replaced, so it exits without touching
            // the newer state.
            if (pipeline.uploadSequence != snapshotSequence.value) return
            pipeline.scheduledUploadTime = null
            pipeline.uploadJob = null
        }
        // The upload runs after the lock is released.
        AnalyticsEventPipeline.uploadUnderLock(pipeline, entry)
    }
    suspend fun loadVideo(service: VideoCollectionViewModel, videoId: Long) {
        val result = service.repository.loadVideoDetail(videoId)
        if (result !is ResultFailure) {
            val detail = result as VideoDetail
            val collectionId = detail.collectionId
            // The collection path needs a positive id and status 1. When it loads, the
            // single-video state is skipped.
            if (collectionId != null && collectionId.toLong() > 0L && detail.collectionStatus == 1) {
                val collectionLoaded = VideoCollectionViewModel.loadCollection(service, detail, collectionId.toLong())
                if (collectionLoaded) return
            }
            // A non-positive duration falls back to 180000 ms.
            val duration = if (detail.durationMs > 0) detail.durationMs else 180_000L
            val progressMs = detail.progressMs
            VideoCollectionViewModel.formatProgress(progressMs, duration)
            service.uiState.value = VideoPlayUiState(
                sourceId = "single_video",
                currentLocalId = detail.id,
                videos = listOf(detail),
                sequence = true,
                durationMs = duration,
            )
            service.reportPlay(detail.id)
        }
        // A failure reports the requested videoId, with a default message when the error has none.
        Result3.exceptionOrNull(result)?.let { error ->
            service.uiState.value = VideoPlayUiState(
                sourceId = "single_video",
                currentLocalId = videoId,
                error = error.message ?: "视频加载失败",
                sequence = false,
            )
        }
    }
}
