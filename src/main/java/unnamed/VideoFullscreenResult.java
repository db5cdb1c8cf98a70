/*
 * Immutable value holding a video id, playback progress, completion, chosen quality, like and
 * favorite state with their counts, a comment count, a playlist and three portrait flags, each
 * mapped to a JSON name by @JsonField. The constructor fills twelve of the thirteen fields, and
 * equals, hashCode and toString each cover all thirteen in declaration order.
 */
package unnamed;

import java.util.List;

public final class VideoFullscreenResult {

    @JsonField("videoId")
    private final long videoId;

    @JsonField("progressMs")
    private final long progressMs;

    @JsonField("completed")
    private final boolean completed;

    @JsonField("shouldReplayOnPortrait")
    private final boolean shouldReplayOnPortrait;

    /**
     * Must be non-null, because hashCode calls selectedQuality.hashCode() without a null check.
     */
    @JsonField("selectedQuality")
    private final QualityLevel selectedQuality;

    @JsonField("liked")
    private final boolean liked;

    @JsonField("favorited")
    private final boolean favorited;

    @JsonField("likeCount")
    private final int likeCount;

    @JsonField("favoriteCount")
    private final int favoriteCount;

    @JsonField("commentCount")
    private final int commentCount;

    /**
     * Stored as given by the constructor, so later changes the caller makes to the list show
     * through getPlaylist and affect equals and hashCode.
     */
    @JsonField("playlist")
    private final List<VideoFullscreenItem> playlist;

    /**
     * No constructor parameter and no getter set this field; the constructor always assigns false,
     * yet equals, hashCode and toString still include it.
     */
    @JsonField("openCommentOnPortrait")
    private final boolean openCommentOnPortrait;

    @JsonField("openLoginOnPortrait")
    private final boolean openLoginOnPortrait;

    /**
     * The parameters follow field order except that openCommentOnPortrait is skipped, so the last
     * boolean is openLoginOnPortrait, not the comment flag.
     */
    public VideoFullscreenResult(long videoId, long progressMs, boolean completed, boolean shouldReplayOnPortrait, QualityLevel selectedQuality, boolean liked, boolean favorited, int likeCount, int favoriteCount, int commentCount, List playlist, boolean openLoginOnPortrait) {
        this.videoId = videoId;
        this.progressMs = progressMs;
        this.completed = completed;
        this.shouldReplayOnPortrait = shouldReplayOnPortrait;
        this.selectedQuality = selectedQuality;
        this.liked = liked;
        this.favorited = favorited;
        this.likeCount = likeCount;
        this.favoriteCount = favoriteCount;
        this.commentCount = commentCount;
        this.playlist = playlist;
        this.openCommentOnPortrait = false;
        this.openLoginOnPortrait = openLoginOnPortrait;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    public final int getFavoriteCount() {
        return this.favoriteCount;
    }

    public final boolean isFavorited() {
        return this.favorited;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFullscreenResult)) {
            return false;
        }
        VideoFullscreenResult videoFullscreenResult = (VideoFullscreenResult) obj;
        // Scalar fields are compared with != in declaration order, and the first mismatch returns
        // false; selectedQuality is compared by identity.
        if (this.videoId != videoFullscreenResult.videoId) {
            return false;
        }
        if (this.progressMs != videoFullscreenResult.progressMs) {
            return false;
        }
        if (this.completed != videoFullscreenResult.completed) {
            return false;
        }
        if (this.shouldReplayOnPortrait != videoFullscreenResult.shouldReplayOnPortrait) {
            return false;
        }
        if (this.selectedQuality != videoFullscreenResult.selectedQuality) {
            return false;
        }
        if (this.liked != videoFullscreenResult.liked) {
            return false;
        }
        if (this.favorited != videoFullscreenResult.favorited) {
            return false;
        }
        if (this.likeCount != videoFullscreenResult.likeCount) {
            return false;
        }
        if (this.favoriteCount != videoFullscreenResult.favoriteCount) {
            return false;
        }
        if (this.commentCount != videoFullscreenResult.commentCount) {
            return false;
        }
        // The playlist is compared by value through Equality.areEqual, not by identity.
        if (!Equality.areEqual(this.playlist, videoFullscreenResult.playlist)) {
            return false;
        }
        if (this.openCommentOnPortrait != videoFullscreenResult.openCommentOnPortrait) {
            return false;
        }
        return this.openLoginOnPortrait == videoFullscreenResult.openLoginOnPortrait;
    }

    public final boolean isLiked() {
        return this.liked;
    }

    public final List getPlaylist() {
        return this.playlist;
    }

    public final long getProgressMs() {
        return this.progressMs;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31 through the HashUtils and
        // LongOutlines helpers, consistent with equals using the same thirteen fields.
        int result = HashUtils.hashBoolean(HashUtils.hashBoolean(LongOutlines.hashLong(Long.hashCode(this.videoId) * 31, 31, this.progressMs), 31, this.completed), 31, this.shouldReplayOnPortrait);
        result = HashUtils.hashBoolean(HashUtils.hashBoolean((this.selectedQuality.hashCode() + result) * 31, 31, this.liked), 31, this.favorited);
        result = HashUtils.hashInt(this.likeCount, result, 31);
        result = HashUtils.hashInt(this.favoriteCount, result, 31);
        result = HashUtils.hashInt(this.commentCount, result, 31);
        result = HashUtils.hashBoolean(HashUtils.hashObject(this.playlist, result, 31), 31, this.openCommentOnPortrait);
        // The last field is added without a further multiply by 31.
        return Boolean.hashCode(this.openLoginOnPortrait) + result;
    }

    public final QualityLevel getSelectedQuality() {
        return this.selectedQuality;
    }

    /**
     * The getter name differs from the field shouldReplayOnPortrait, while the JSON key stays
     * "shouldReplayOnPortrait".
     */
    public final boolean isReplayOnPortrait() {
        return this.shouldReplayOnPortrait;
    }

    public final long getVideoId() {
        return this.videoId;
    }

    public final String toString() {
        // Fields are copied to locals and then appended in declaration order, after the prefix
        // that startWithLong builds around videoId.
        long videoId = this.videoId;
        long progressMs = this.progressMs;
        boolean completed = this.completed;
        boolean shouldReplayOnPortrait = this.shouldReplayOnPortrait;
        QualityLevel selectedQuality = this.selectedQuality;
        boolean liked = this.liked;
        boolean favorited = this.favorited;
        int likeCount = this.likeCount;
        int favoriteCount = this.favoriteCount;
        int commentCount = this.commentCount;
        List<VideoFullscreenItem> playlist = this.playlist;
        boolean openCommentOnPortrait = this.openCommentOnPortrait;
        boolean openLoginOnPortrait = this.openLoginOnPortrait;
        StringBuilder builder = StringBuilderUtils.startWithLong(videoId, "VideoFullscreenResult(videoId=", ", progressMs=");
        builder.append(progressMs);
        builder.append(", completed=");
        builder.append(completed);
        builder.append(", shouldReplayOnPortrait=");
        builder.append(shouldReplayOnPortrait);
        builder.append(", selectedQuality=");
        builder.append(selectedQuality);
        builder.append(", liked=");
        builder.append(liked);
        builder.append(", favorited=");
        builder.append(favorited);
        builder.append(", likeCount=");
        builder.append(likeCount);
        builder.append(", favoriteCount=");
        builder.append(favoriteCount);
        builder.append(", commentCount=");
        builder.append(commentCount);
        builder.append(", playlist=");
        builder.append(playlist);
        builder.append(", openCommentOnPortrait=");
        builder.append(openCommentOnPortrait);
        builder.append(", openLoginOnPortrait=");
        builder.append(openLoginOnPortrait);
        builder.append(")");
        return builder.toString();
    }
}
