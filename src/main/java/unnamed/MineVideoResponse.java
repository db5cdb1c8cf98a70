package unnamed;

/**
 * Value object for one video entry: each field carries a JsonKey naming its key, equals and
 * hashCode both cover all seven fields, and toString prints them under a UserMineVideoResp label.
 * Getters expose five of the fields; summary and duration have none.
 */
public final class MineVideoResponse {
    /**
     * Boxed types let every field hold null, which hashCode maps to 0 and toString prints as null.
     */
    @JsonKey("browseCount")
    private Integer browseCount;
    @JsonKey("coverUrl")
    private String coverUrl;
    @JsonKey("duration")
    private Long duration;
    @JsonKey("id")
    private Long id;
    @JsonKey("summary")
    private String summary;
    @JsonKey("title")
    private String title;
    @JsonKey("viewCount")
    private Integer viewCount;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MineVideoResponse)) {
            return false;
        }
        MineVideoResponse response = (MineVideoResponse) other;
        // Fields are compared in the order id, title, coverUrl, summary, duration, browseCount,
        // viewCount, and the first mismatch ends the check.
        return ObjectUtils.equal(this.id, response.id) && ObjectUtils.equal(this.title, response.title) && ObjectUtils.equal(this.coverUrl, response.coverUrl) && ObjectUtils.equal(this.summary, response.summary) && ObjectUtils.equal(this.duration, response.duration) && ObjectUtils.equal(this.browseCount, response.browseCount) && ObjectUtils.equal(this.viewCount, response.viewCount);
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        int i = 0;
        // Folds the fields in the same order as equals, multiplying by 31 between them, with nulls
        // adding 0. Example: with only viewCount set to 5 the hash is 5, while with only
        // browseCount set to 5 it is 155.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        int hashCode3 = (hashCode2 + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        String summary = this.summary;
        int hashCode4 = (hashCode3 + (summary == null ? 0 : summary.hashCode())) * 31;
        Long duration = this.duration;
        int hashCode5 = (hashCode4 + (duration == null ? 0 : duration.hashCode())) * 31;
        Integer browseCount = this.browseCount;
        int hashCode6 = (hashCode5 + (browseCount == null ? 0 : browseCount.hashCode())) * 31;
        Integer viewCount = this.viewCount;
        return hashCode6 + (viewCount != null ? viewCount.hashCode() : i);
    }

    @Override
    public final String toString() {
        Long id = this.id;
        String title = this.title;
        String coverUrl = this.coverUrl;
        String summary = this.summary;
        Long duration = this.duration;
        Integer browseCount = this.browseCount;
        Integer viewCount = this.viewCount;
        // The printed label is UserMineVideoResp, not the class name; helper calls build the first
        // fields and the rest are appended directly.
        StringBuilder sb = StringBuilderUtils.newBuilder("UserMineVideoResp(id=", id, ", title=", title, ", coverUrl=");
        TextUtils2.appendFourStrings(sb, coverUrl, ", summary=", summary, ", duration=");
        sb.append(duration);
        sb.append(", browseCount=");
        sb.append(browseCount);
        sb.append(", viewCount=");
        sb.append(viewCount);
        sb.append(")");
        return sb.toString();
    }

    public final Integer getBrowseCount() {
        return this.browseCount;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getViewCount() {
        return this.viewCount;
    }
}
