/*
 * Payload that opens fullscreen playback: the current video id, progress in milliseconds, the
 * chosen quality, the playlist, an optional course id and a live-comments flag, each written under
 * its @JsonName key. The constructor derives the last two from defaultsMask. equals, hashCode and
 * toString cover all six fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VideoFullscreenRequest {

    @JsonName("currentVideoId")
    private final long currentVideoId;

    @JsonName("progressMs")
    private final long progressMs;

    @JsonName("selectedQuality")
    private final QualityLevel selectedQuality;

    @JsonName("playlist")
    private final List<VideoFullscreenItem> playlist;

    @JsonName("courseId")
    private final Long courseId;

    @JsonName("liveCommentsEnabled")
    private final boolean liveCommentsEnabled;

    /**
     * Only bits 0x10 and 0x20 of defaultsMask are read. For example, 0x30 gives a null courseId
     * with comments on, while 0 keeps the passed courseId with comments off.
     */
    public VideoFullscreenRequest(long currentVideoId, long progressMs, QualityLevel selectedQuality, ArrayList playlist, Long courseId, int defaultsMask) {
        // Bit 0x10 drops the course id, bit 0x20 turns live comments on
        Long resolvedCourseId = (defaultsMask & 0x10) != 0 ? null : courseId;
        // No parameter carries the flag itself, so live comments are on only when the mask has
        // 0x20.
        boolean commentsEnabled = (defaultsMask & 0x20) != 0;
        this.currentVideoId = currentVideoId;
        this.progressMs = progressMs;
        this.selectedQuality = selectedQuality;
        // The list is stored by reference, so any later change the caller makes to it shows in
        // this request, its equality and its hash.
        this.playlist = playlist;
        this.courseId = resolvedCourseId;
        this.liveCommentsEnabled = commentsEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFullscreenRequest)) {
            return false;
        }
        VideoFullscreenRequest videoFullscreenRequest = (VideoFullscreenRequest) obj;
        // selectedQuality is compared with ==, so both requests need the same QualityLevel
        // instance; playlist and courseId go through Equality.areEqual.
        return this.currentVideoId == videoFullscreenRequest.currentVideoId && this.progressMs == videoFullscreenRequest.progressMs && this.selectedQuality == videoFullscreenRequest.selectedQuality && Equality.areEqual(this.playlist, videoFullscreenRequest.playlist) && Equality.areEqual(this.courseId, videoFullscreenRequest.courseId) && this.liveCommentsEnabled == videoFullscreenRequest.liveCommentsEnabled;
    }

    public final long getCurrentVideoId() {
        return this.currentVideoId;
    }

    public final List getPlaylist() {
        return this.playlist;
    }

    public final long getProgressMs() {
        return this.progressMs;
    }

    public final QualityLevel getSelectedQuality() {
        return this.selectedQuality;
    }

    @Override
    public final int hashCode() {
        // Each step feeds the running value into the next, folding the fields in declaration
        // order; a null courseId contributes 0.
        int withProgress = LongHash.mix(Long.hashCode(this.currentVideoId) * 31, 31, this.progressMs);
        int withQuality = (this.selectedQuality.hashCode() + withProgress) * 31;
        int withPlaylist = ObjectHash.mix(this.playlist, withQuality, 31);
        Long courseId = this.courseId;
        int withCourse = (withPlaylist + (courseId == null ? 0 : courseId.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag alone changes the
        // result.
        return Boolean.hashCode(this.liveCommentsEnabled) + withCourse;
    }

    @Override
    public final String toString() {
        long currentVideoId = this.currentVideoId;
        long progressMs = this.progressMs;
        QualityLevel selectedQuality = this.selectedQuality;
        List<VideoFullscreenItem> playlist = this.playlist;
        Long courseId = this.courseId;
        boolean liveCommentsEnabled = this.liveCommentsEnabled;
        // Fields print in declaration order, appended to the builder returned by
        // LogStringHelper.builderWithLong.
        return LogStringHelper.builderWithLong(currentVideoId, "VideoFullscreenRequest(currentVideoId=", ", progressMs=").append(progressMs).append(", selectedQuality=")
                .append(selectedQuality).append(", playlist=").append(playlist).append(", courseId=").append(courseId)
                .append(", liveCommentsEnabled=").append(liveCommentsEnabled).append(")").toString();
    }
}
