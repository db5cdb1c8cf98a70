/*
 * Holds the video play screen's state as one immutable value. The mask constructor builds a
 * starting state from a few arguments, and a set bit there swaps in that field's default; fields
 * it takes no argument for keep their declared defaults. The companion's copy builds the next
 * state from an earlier one. In copy a set bit keeps the earlier value, which is the reverse of
 * the constructor. currentVideo reads the item the state points at.
 */
package unnamed

/**
 * Immutable screen state. equals and hashCode cover every field, so any change, even to the
 * playback position, yields an unequal state. The player starts unbuffered at SUPER_HIGH quality
 * and position 0, with live comments enabled and empty.
 */
data class VideoPlayUiState(
    @JvmField val entryMode: String = "single_video",
    @JvmField val collectionId: Long? = null,
    @JvmField val collectionTitle: String? = null,
    @JvmField val currentVideoId: Long? = null,
    @JvmField val currentIndex: Int = 0,
    @JvmField val videos: List<Any?> = emptyList(),
    @JvmField val loading: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val isPlaying: Boolean = false,
    @JvmField val isBuffering: Boolean = false,
    @JvmField val selectedQuality: QualityLevel = QualityLevel.SUPER_HIGH,
    @JvmField val playbackPositionMs: Long = 0L,
    @JvmField val durationMs: Long = 0L,
    @JvmField val interactionLoading: Boolean = false,
    @JvmField val quickCommentsLoading: Boolean = false,
    @JvmField val liveCommentsEnabled: Boolean = true,
    @JvmField val liveComments: List<Any?> = emptyList(),
) {
    /**
     * Defaults constructor. When a mask bit is set, that parameter is replaced by its default.
     * loading is true only when bit 64 is set.
     */
    constructor(
        entryMode: String?, collectionId: Long?, collectionTitle: String?, currentVideoId: Long?, currentIndex: Int,
        videos: List<Any?>?, errorMessage: String?, isPlaying: Boolean, durationMs: Long, mask: Int,
    ) : this(
        entryMode = if (mask and 1 != 0) "single_video" else entryMode!!,
        collectionId = if (mask and 2 != 0) null else collectionId,
        collectionTitle = if (mask and 4 != 0) null else collectionTitle,
        currentVideoId = if (mask and 8 != 0) null else currentVideoId,
        currentIndex = if (mask and 16 != 0) 0 else currentIndex,
        videos = if (mask and 32 != 0) emptyList() else videos!!,
        loading = mask and 64 != 0,
        errorMessage = if (mask and 128 != 0) null else errorMessage,
        isPlaying = if (mask and 256 != 0) false else isPlaying,
        durationMs = if (mask and 4096 != 0) 0L else durationMs,
    )

    /**
     * getOrNull gives null for an index outside the list; for example, an empty videos list with
     * currentIndex 0 yields null. An element that is not a VideoItemUiModel makes the cast throw
     * ClassCastException.
     */
    fun currentVideo(): VideoItemUiModel? = videos.getOrNull(currentIndex) as VideoItemUiModel?

    companion object {
        // entryMode, collectionId and collectionTitle always come from state. For the other
        // fields, a set bit keeps state's value and a clear bit takes the argument. With mask 2048
        // and playbackPositionMs 5000, the position stays at state's value and the other fields
        // come from the arguments. loading, interactionLoading and liveCommentsEnabled have no
        // argument: each keeps state's value only when its bit (64, 8192, 32768) is set, and is
        // false otherwise. videos, selectedQuality and liveComments must be non-null unless bit
        // 32, 1024 or 65536 is set, or the !! throws.
        @JvmStatic
        fun copy(
            state: VideoPlayUiState, currentVideoId: Long?, currentIndex: Int, videos: List<Any?>?, errorMessage: String?,
            isPlaying: Boolean, isBuffering: Boolean, selectedQuality: QualityLevel?, playbackPositionMs: Long,
            durationMs: Long, quickCommentsLoading: Boolean, liveComments: List<Any?>?, mask: Int,
        ): VideoPlayUiState = VideoPlayUiState(
            entryMode = state.entryMode,
            collectionId = state.collectionId,
            collectionTitle = state.collectionTitle,
            currentVideoId = if (mask and 8 != 0) state.currentVideoId else currentVideoId,
            currentIndex = if (mask and 16 != 0) state.currentIndex else currentIndex,
            videos = if (mask and 32 != 0) state.videos else videos!!,
            loading = mask and 64 != 0 && state.loading,
            errorMessage = if (mask and 128 != 0) state.errorMessage else errorMessage,
            isPlaying = if (mask and 256 != 0) state.isPlaying else isPlaying,
            isBuffering = if (mask and 512 != 0) state.isBuffering else isBuffering,
            selectedQuality = if (mask and 1024 != 0) state.selectedQuality else selectedQuality!!,
            playbackPositionMs = if (mask and 2048 != 0) state.playbackPositionMs else playbackPositionMs,
            durationMs = if (mask and 4096 != 0) state.durationMs else durationMs,
            interactionLoading = mask and 8192 != 0 && state.interactionLoading,
            quickCommentsLoading = if (mask and 16384 != 0) state.quickCommentsLoading else quickCommentsLoading,
            liveCommentsEnabled = mask and 32768 != 0 && state.liveCommentsEnabled,
            liveComments = if (mask and 65536 != 0) state.liveComments else liveComments!!,
        )
    }
}
