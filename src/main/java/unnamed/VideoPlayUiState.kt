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
    @JvmField val loading: Boolean = true,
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

    /** Looks up the video by currentIndex, not by currentVideoId, and the two can disagree. */
    fun currentVideo(): VideoItemUiModel? = videos.getOrNull(currentIndex) as VideoItemUiModel?
}
