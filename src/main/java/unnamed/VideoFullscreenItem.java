/*
 * Value with final fields describing one video. It holds an id, a title, two quality URLs,
 * progress and duration in milliseconds, optional collection data, like and favorite state with
 * three counts, and live comment strings. copy builds a new instance that always keeps the
 * source's identity, URLs, duration and collection fields. It takes playback and social fields
 * from its arguments unless a mask bit says to keep the source's value. getPlayUrl picks between
 * the two URLs by QualityLevel, and equals, hashCode and toString cover all fifteen fields in
 * declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Fields are final, so a state change such as a new like count means building a new instance, for
 * example with copy.
 */
public final class VideoFullscreenItem {
    @JsonProperty("videoId")
    private final long videoId;

    @JsonProperty("title")
    private final String title;

    @JsonProperty("videoUrl480p")
    private final String videoUrl480p;

    @JsonProperty("videoUrl720p")
    private final String videoUrl720p;

    @JsonProperty("progressMs")
    private final long progressMs;

    @JsonProperty("durationMs")
    private final long durationMs;

    /**
     * Boxed, so null when absent. collectionTitle and position are nullable in the same way, and
     * copy always carries all three over from the source.
     */
    @JsonProperty("collectionId")
    private final Long collectionId;

    @JsonProperty("collectionTitle")
    private final String collectionTitle;

    @JsonProperty("position")
    private final Integer position;

    @JsonProperty("liked")
    private final boolean liked;

    @JsonProperty("favorited")
    private final boolean favorited;

    @JsonProperty("likeCount")
    private final int likeCount;

    @JsonProperty("favoriteCount")
    private final int favoriteCount;

    @JsonProperty("commentCount")
    private final int commentCount;

    /**
     * Stored by reference: neither the constructor nor copy copies the list. A list shared between
     * instances therefore shows later changes through each of them.
     */
    @JsonProperty("liveComments")
    private final List<String> liveComments;

    /**
     * Assigns arguments to fields in declaration order, without validation or defensive copies.
     */
    public VideoFullscreenItem(
            long videoId,
            String title,
            String videoUrl480p,
            String videoUrl720p,
            long progressMs,
            long durationMs,
            Long collectionId,
            String collectionTitle,
            Integer position,
            boolean liked,
            boolean favorited,
            int likeCount,
            int favoriteCount,
            int commentCount,
            List<String> liveComments) {
        this.videoId = videoId;
        this.title = title;
        this.videoUrl480p = videoUrl480p;
        this.videoUrl720p = videoUrl720p;
        this.progressMs = progressMs;
        this.durationMs = durationMs;
        this.collectionId = collectionId;
        this.collectionTitle = collectionTitle;
        this.position = position;
        this.liked = liked;
        this.favorited = favorited;
        this.likeCount = likeCount;
        this.favoriteCount = favoriteCount;
        this.commentCount = commentCount;
        this.liveComments = liveComments;
    }

    // A set bit in mask keeps the source item's value instead of the given one.
    public static VideoFullscreenItem copy(
            VideoFullscreenItem item,
            long progressMs,
            boolean liked,
            boolean favorited,
            int likeCount,
            int favoriteCount,
            int commentCount,
            ArrayList<String> liveComments,
            int mask) {
        // Bit n of mask matches constructor argument n, counting from 0. Bit 16 is argument 4
        // (progressMs), and 512 through 16384 are arguments 9 to 14 (liked through liveComments).
        // A clear bit takes the passed argument. For example, mask 16400 = 16 + 16384 keeps the
        // source's progressMs and liveComments and takes liked, favorited and the three counts
        // from the arguments.
        return new VideoFullscreenItem(
                item.videoId,
                item.title,
                item.videoUrl480p,
                item.videoUrl720p,
                (mask & 16) != 0 ? item.progressMs : progressMs,
                item.durationMs,
                item.collectionId,
                item.collectionTitle,
                item.position,
                (mask & 512) != 0 ? item.liked : liked,
                (mask & 1024) != 0 ? item.favorited : favorited,
                (mask & 2048) != 0 ? item.likeCount : likeCount,
                (mask & 4096) != 0 ? item.favoriteCount : favoriteCount,
                (mask & 8192) != 0 ? item.commentCount : commentCount,
                (mask & 16384) != 0 ? item.liveComments : liveComments);
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final int getFavoriteCount() {
        return this.favoriteCount;
    }

    public final boolean getFavorited() {
        return this.favorited;
    }

    /**
     * Checks identity first, then uses instanceof to reject null and other types. Primitives
     * compare with ==, while strings, boxed values and the list go through Intrinsics.areEqual, so
     * two nulls match and lists compare element by element in order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFullscreenItem)) {
            return false;
        }
        VideoFullscreenItem other = (VideoFullscreenItem) obj;
        return this.videoId == other.videoId
                && Intrinsics.areEqual(this.title, other.title)
                && Intrinsics.areEqual(this.videoUrl480p, other.videoUrl480p)
                && Intrinsics.areEqual(this.videoUrl720p, other.videoUrl720p)
                && this.progressMs == other.progressMs
                && this.durationMs == other.durationMs
                && Intrinsics.areEqual(this.collectionId, other.collectionId)
                && Intrinsics.areEqual(this.collectionTitle, other.collectionTitle)
                && Intrinsics.areEqual(this.position, other.position)
                && this.liked == other.liked
                && this.favorited == other.favorited
                && this.likeCount == other.likeCount
                && this.favoriteCount == other.favoriteCount
                && this.commentCount == other.commentCount
                && Intrinsics.areEqual(this.liveComments, other.liveComments);
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final List<String> getLiveComments() {
        return this.liveComments;
    }

    public final long getProgressMs() {
        return this.progressMs;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getVideoId() {
        return this.videoId;
    }

    // Prefers the URL of the requested quality, falling back to the other one.
    public final String getPlayUrl(QualityLevel quality) {
        // SUPER_HIGH tries videoUrl720p first and STANDARD tries videoUrl480p first. isBlank
        // counts empty and whitespace-only strings as blank, so a 720p value of "  " sends
        // SUPER_HIGH to the 480p URL. If both URLs are blank, the blank fallback value is returned
        // rather than null.
        switch (quality) {
            case SUPER_HIGH:
                return StringsKt.isBlank(this.videoUrl720p) ? this.videoUrl480p : this.videoUrl720p;
            case STANDARD:
                return StringsKt.isBlank(this.videoUrl480p) ? this.videoUrl720p : this.videoUrl480p;
            // Any QualityLevel value other than the two handled above throws
            // NoWhenBranchMatchedException.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds VideoFullscreenItem(name=value, ...) over all fields in declaration order. Nulls
     * print as null, and the list prints through its own toString, such as [a, b] for an
     * ArrayList.
     */
    public String toString() {
        long videoId = this.videoId;
        String title = this.title;
        String videoUrl480p = this.videoUrl480p;
        String videoUrl720p = this.videoUrl720p;
        long progressMs = this.progressMs;
        long durationMs = this.durationMs;
        Long collectionId = this.collectionId;
        String collectionTitle = this.collectionTitle;
        Integer position = this.position;
        boolean liked = this.liked;
        boolean favorited = this.favorited;
        int likeCount = this.likeCount;
        int favoriteCount = this.favoriteCount;
        int commentCount = this.commentCount;
        List<String> liveComments = this.liveComments;
        StringBuilder sb = new StringBuilder();
        sb.append("VideoFullscreenItem(videoId=");
        sb.append(videoId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", videoUrl480p=");
        sb.append(videoUrl480p);
        sb.append(", videoUrl720p=");
        sb.append(videoUrl720p);
        sb.append(", progressMs=");
        sb.append(progressMs);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(", collectionId=");
        sb.append(collectionId);
        sb.append(", collectionTitle=");
        sb.append(collectionTitle);
        sb.append(", position=");
        sb.append(position);
        sb.append(", liked=");
        sb.append(liked);
        sb.append(", favorited=");
        sb.append(favorited);
        sb.append(", likeCount=");
        sb.append(likeCount);
        sb.append(", favoriteCount=");
        sb.append(favoriteCount);
        sb.append(", commentCount=");
        sb.append(commentCount);
        sb.append(", liveComments=");
        sb.append(liveComments);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The nested helper calls run innermost first. The order is Long.hashCode(videoId) * 31, then
     * title and the two URLs through StringOutlines.hashString, then progressMs and durationMs
     * through LongOutlines.hashLong, which matches the field order in equals.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int result = LongOutlines.hashLong(
                LongOutlines.hashLong(
                        StringOutlines.hashString(
                                StringOutlines.hashString(
                                        StringOutlines.hashString(Long.hashCode(this.videoId) * 31, 31, this.title),
                                        31,
                                        this.videoUrl480p),
                                31,
                                this.videoUrl720p),
                        31,
                        this.progressMs),
                31,
                this.durationMs);
        // Nullable fields add 0 when null, before the running value is multiplied by 31.
        Long collectionId = this.collectionId;
        result = (result + (collectionId == null ? 0 : collectionId.hashCode())) * 31;
        String collectionTitle = this.collectionTitle;
        result = (result + (collectionTitle == null ? 0 : collectionTitle.hashCode())) * 31;
        Integer position = this.position;
        // position is added inline, and then HashOutlines.hashBoolean mixes in liked and favorited
        // one after the other.
        result = HashOutlines.hashBoolean(
                HashOutlines.hashBoolean((result + (position != null ? position.hashCode() : 0)) * 31, 31, this.liked),
                31,
                this.favorited);
        // hashInt takes the value first and the running result second, the reverse of the other
        // helpers.
        result = HashOutlines.hashInt(this.likeCount, result, 31);
        result = HashOutlines.hashInt(this.favoriteCount, result, 31);
        result = HashOutlines.hashInt(this.commentCount, result, 31);
        // liveComments is added with no final multiply and no null check. hashCode therefore
        // throws NullPointerException when it is null, even though equals accepts that null.
        return this.liveComments.hashCode() + result;
    }
}
