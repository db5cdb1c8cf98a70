/*
 * Holds the player page's state in one MutableStateFlow, exposed read-only as state. Entry loads
 * (loadFeed, loadCollection) replace the whole state, while playback callbacks copy it through
 * update. requestedIds and reportedIds make each id count once for the view model's lifetime. Play
 * reports run on viewModelScope, and progress reports run on a separate IO scope with a
 * SupervisorJob, which onCleared does not cancel.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class VideoCollectionViewModel : BaseViewModel() {
    @JvmField internal val uiState = MutableStateFlow(VideoPlayUiState())
    /**
     * A buffer of one lets a single event be emitted without suspending while collectors lag.
     */
    private val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    internal val repository = MultiTypeHandler(13)
    /**
     * prefetchCollection (collection and article ids) and onPlaybackProgress (task ids) share this
     * one set, so a value used by either is consumed for both.
     */
    private val requestedIds = LinkedHashSet<Long>()
    private val reportedIds = LinkedHashSet<Long>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val state: StateFlow<VideoPlayUiState> = uiState.asStateFlow()
    val events: SharedFlow<Any> = eventChannel.asSharedFlow()
    @JvmField var loadJob: Job? = null
    /** The article an article-video entry plays, as the backend answered it. */
    @JvmField var articleId: Long? = null

    fun loadFeed(videoId: Long, videoIds: List<Long>) {
        // Ids are kept only if positive and are deduplicated, and videoId is appended when
        // missing. For example, videoId 7 with [3, 0, 3] gives [3, 7].
        val ids = videoIds.filter { it > 0L }.distinct()
        val finalIds = if (videoId > 0L && videoId !in ids) ids + listOf(videoId) else ids
        if (videoId <= 0L || finalIds.isEmpty()) {
            uiState.value = VideoPlayUiState(
                entryMode = "feed_video",
                errorMessage = "视频参数无效"
            )
            return
        }

        uiState.value = VideoPlayUiState(
            entryMode = "feed_video",
            currentVideoId = videoId,
            loading = true
        )

        // loadJob is kept so that onCleared can cancel the feed load.
        loadJob = viewModelScope.launch {
            FeedVideoLoader(this@VideoCollectionViewModel, videoId, finalIds).load()
        }
    }

    internal suspend fun loadCollection(
        currentVideo: VideoItemUiModel,
        collectionId: Long
    ): Boolean {
        val videosResult = repository.loadCollectionItems(collectionId)
        // On a failed load the state is left untouched and the caller gets false.
        val videos = videosResult.getOrElse {
            return false
        }

        // If the current video is absent from the list, index 0 plays. An empty list makes
        // getOrNull return null, so the method returns false.
        val currentIndex = videos.indexOfFirst { it.videoId == currentVideo.videoId }.takeIf { it >= 0 } ?: 0
        val currentVideoResolved = videos.getOrNull(currentIndex) ?: return false
        // A duration of zero or less falls back to 180000 ms.
        val durationMs = currentVideoResolved.durationMs.takeIf { it > 0L } ?: 180_000L
        progressLabel(currentVideoResolved.progressMs, durationMs)

        // The title is the first non-blank collectionTitle in the list, then the current video's,
        // then a fixed default.
        val title = videos.firstNotNullOfOrNull { video ->
            video.collectionTitle?.takeUnless { it.isBlank() }
        } ?: currentVideo.collectionTitle?.takeUnless { it.isBlank() } ?: "视频合集"

        // Fields not named here take VideoPlayUiState's defaults.
        uiState.value = VideoPlayUiState(
            entryMode = "collection",
            collectionId = collectionId,
            collectionTitle = title,
            currentVideoId = currentVideoResolved.videoId,
            currentIndex = currentIndex,
            videos = videos,
            errorMessage = null,
            isBuffering = true,
            playbackPositionMs = 0L,
            durationMs = durationMs
        )
        reportPlay(currentVideoResolved.videoId)
        return true
    }

    /**
     * Integer division truncates, and a negative position counts as 0. For example, 45000 of
     * 180000 ms gives "25%", and a position past the end gives more than 100%.
     */
    internal fun progressLabel(positionMs: Long, durationMs: Long): String {
        if (durationMs <= 0L) {
            return "unknown"
        }
        return "${positionMs.coerceAtLeast(0L) * 100L / durationMs}%"
    }

    fun prefetchCollection(collectionId: Long?) {
        if (collectionId != null && UserSession.isLoggedIn() && requestedIds.add(collectionId)) {
            // No endpoint of the backend names an article reward report: the call is left out.
        }
    }

    fun onPlaybackProgress(positionMs: Long, durationMs: Long, taskId: Long?) {
        // Article entries only prefetch by article id and never reach the task-counting check
        // below.
        if (uiState.value.entryMode == "video_article") {
            prefetchCollection(uiState.value.currentVideo()?.articleId)
            return
        }
        // Short videos count at once, longer ones after 3 seconds of playback
        if (taskId != null && UserSession.isLoggedIn() && durationMs > 0L && positionMs >= 0L &&
            (durationMs <= 3000L || positionMs >= 3000L) && requestedIds.add(taskId)
        ) {
            // add is evaluated last, so an id is only consumed once every other condition holds.
            // For example, a 2000 ms video qualifies at position 0.
            // No endpoint of the backend names a video reward report: the call is left out.
        }
    }

    fun selectEpisode(index: Int) {
        val current = uiState.value
        // An index outside the list leaves the state unchanged.
        val video = current.videos.getOrNull(index) as VideoItemUiModel? ?: return
        val videoId = video.videoId
        // The outgoing video's position is reported only when switching to a different index.
        // Reselecting the same episode restarts it without a report.
        if (index != current.currentIndex) {
            reportProgress(
                video = current.currentVideo(),
                positionMs = current.playbackPositionMs,
                collectionId = current.collectionId
            )
        }

        val durationMs = if (video.durationMs > 0L) video.durationMs else 180_000L
        progressLabel(video.progressMs, durationMs)
        uiState.update {
            it.copy(
                currentVideoId = videoId,
                currentIndex = index,
                isBuffering = true,
                isPlaying = false,
                playbackPositionMs = 0L,
                durationMs = durationMs,
                liveComments = emptyList()
            )
        }
        reportPlay(videoId)
    }

    fun clearSelection() {
        uiState.update {
            it.copy(
                isBuffering = false,
                isPlaying = false
            )
        }
    }

    fun reportPlay(videoId: Long) {
        // The add runs only outside article mode, so each video id is reported at most once, and
        // replays send nothing.
        if (uiState.value.entryMode == "video_article" || !reportedIds.add(videoId)) {
            return
        }
        viewModelScope.launch {
            repository.reportPlay(videoId)
        }
    }

    fun reportProgress(video: VideoItemUiModel?, positionMs: Long, collectionId: Long?) {
        if (video == null || video.interactionContentType == 2) {
            return
        }
        // The video's own collectionId takes precedence over the one passed in.
        val targetCollectionId = video.collectionId ?: collectionId
        scope.launch {
            repository.reportProgress(video, positionMs, targetCollectionId)
        }
    }

    fun setLoadingState() {
        val current = uiState.value
        // Without a playable current video, or while an error shows, the state stays unchanged.
        // resumePlayback and setLoading keep the same guard.
        if (current.errorMessage != null || current.currentVideo() == null) {
            return
        }
        uiState.update { it.copy(isBuffering = true, isPlaying = false) }
    }

    /** Back from a pause that meant to keep playing: the current video plays again. */
    fun resumePlayback() {
        val current = uiState.value
        if (current.errorMessage != null || current.currentVideo() == null) {
            return
        }
        uiState.update { it.copy(isPlaying = true) }
    }

    /**
     * The page renders a state only once its live-comments flag is down (VideoPlayCollector): the
     * flag is taken down here, so the next state shows.
     */
    fun onLiveCommentsEnabled() {
        uiState.update { it.copy(liveCommentsEnabled = false) }
    }

    /** After the live-comments switch (CheckChangeListener): raises the flag again, so the page renders the state anew. */
    fun refresh() {
        uiState.update { it.copy(liveCommentsEnabled = true) }
    }

    fun updatePosition(positionMs: Long) {
        uiState.update {
            // coerceIn needs durationMs >= 0. With 180000, a position of 200000 is stored as
            // 180000, and -5 is stored as 0.
            it.copy(playbackPositionMs = positionMs.coerceIn(0L, it.durationMs))
        }
    }

    override fun onCleared() {
        // viewModelScope is cancelled by the framework on clear anyway. The explicit cancel stops
        // the feed load first.
        loadJob?.cancel()
        super.onCleared()
    }

    fun resetState() {
        uiState.update {
            it.copy(
                quickCommentsLoading = false,
                liveComments = emptyList()
            )
        }
    }

    /**
     * articleId is only written here and is not read in this class.
     */
    fun updateArticleId(articleId: Long) {
        this.articleId = articleId
    }

    fun setLoading(loading: Boolean) {
        val current = uiState.value
        if (current.errorMessage == null && current.currentVideo() != null) {
            // Any change of buffering also stops playback: isPlaying is always set false.
            uiState.update { it.copy(isBuffering = loading, isPlaying = false) }
        }
    }
}
