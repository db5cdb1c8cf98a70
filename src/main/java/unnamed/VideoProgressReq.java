/*
 * Value object bound to the JSON keys videoId, progress and collectionId, with equality, hashing
 * and toString covering all three fields.
 */
package unnamed;

public final class VideoProgressReq {

    /**
     * Boxed Long, so the collection id can be null. videoId and progress are primitives and always
     * carry a number.
     */
    @JsonProperty("collectionId")
    private final Long collectionId;

    @JsonProperty("progress")
    private final long progress;

    @JsonProperty("videoId")
    private final long videoId;

    public VideoProgressReq(long videoId, long progress, Long collectionId) {
        this.videoId = videoId;
        this.progress = progress;
        this.collectionId = collectionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoProgressReq)) {
            return false;
        }
        VideoProgressReq videoProgressReq = (VideoProgressReq) obj;
        // Primitive longs are compared with !=; only collectionId needs the null-safe helper.
        if (this.videoId != videoProgressReq.videoId) {
            return false;
        }
        if (this.progress != videoProgressReq.progress) {
            return false;
        }
        if (!ObjectUtils.equal(this.collectionId, videoProgressReq.collectionId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines videoId and progress with a 31 multiplier, then adds the collectionId hash, or
        // 0 when it is null, with no multiply after it.
        int hashCombine = CommonUtils4.hashCombine(Long.hashCode(this.videoId) * 31, 31, this.progress);
        Long collectionId = this.collectionId;
        return hashCombine + (collectionId == null ? 0 : collectionId.hashCode());
    }

    public final String toString() {
        // A null collectionId prints as null.
        StringBuilder sb = new StringBuilder("VideoProgressReq(videoId=");
        sb.append(this.videoId);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", collectionId=");
        sb.append(this.collectionId);
        sb.append(")");
        return sb.toString();
    }
}
