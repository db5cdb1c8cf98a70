/*
 * Holds one course video as mapped from JSON through JsonProperty-annotated fields, with value
 * equality over every field. All ten fields are nullable wrapper or String types and the class
 * never writes them, so any of them can be null and callers must check. courseId and isFree have
 * no getter and show up only through equals, hashCode and toString. SortComparator mode 1 reads
 * getId to break ties, placing a null id last.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class CourseVideoResp {
    @JsonProperty("createTime")
    private String createTime;
    @JsonProperty("duration")
    private Long duration;
    @JsonProperty("id")
    private Long id;
    @JsonProperty("isFree")
    private Boolean isFree;
    @JsonProperty("courseId")
    private Long courseId = null;
    @JsonProperty("videoName")
    private String videoName = null;
    @JsonProperty("title")
    private String title = null;
    @JsonProperty("videoUrl")
    private String videoUrl = null;
    @JsonProperty("sort")
    private Integer sort = null;
    @JsonProperty("progress")
    private Long progress = null;

    public final String getCreateTime() {
        return this.createTime;
    }

    public final Long getDuration() {
        return this.duration;
    }

    public final Long getId() {
        return this.id;
    }

    public final Long getProgress() {
        return this.progress;
    }

    public final Integer getSort() {
        return this.sort;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseVideoResp)) {
            return false;
        }
        CourseVideoResp courseVideoResp = (CourseVideoResp) obj;
        // Compares all ten fields through Intrinsics.areEqual, which treats two nulls as equal.
        // Two responses that differ only in a getter-less field such as isFree are therefore still
        // unequal.
        if (!Intrinsics.areEqual(this.id, courseVideoResp.id) || !Intrinsics.areEqual(this.courseId, courseVideoResp.courseId) || !Intrinsics.areEqual(this.videoName, courseVideoResp.videoName) || !Intrinsics.areEqual(this.title, courseVideoResp.title) || !Intrinsics.areEqual(this.videoUrl, courseVideoResp.videoUrl) || !Intrinsics.areEqual(this.sort, courseVideoResp.sort) || !Intrinsics.areEqual(this.createTime, courseVideoResp.createTime) || !Intrinsics.areEqual(this.progress, courseVideoResp.progress) || !Intrinsics.areEqual(this.duration, courseVideoResp.duration) || !Intrinsics.areEqual(this.isFree, courseVideoResp.isFree)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoName() {
        return this.videoName;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in the order id, courseId, videoName, title, videoUrl, sort,
        // createTime, progress, duration, isFree, multiplying by 31 before each addition and
        // counting null as 0. Reordering the fold changes the hash values. An instance with every
        // field null hashes to 0.
        Long l = this.id;
        int i = 0;
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        Long l2 = this.courseId;
        int hashCode2 = (hashCode + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str = this.videoName;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.title;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.videoUrl;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.sort;
        int hashCode6 = (hashCode5 + (num == null ? 0 : num.hashCode())) * 31;
        String str4 = this.createTime;
        int hashCode7 = (hashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Long l3 = this.progress;
        int hashCode8 = (hashCode7 + (l3 == null ? 0 : l3.hashCode())) * 31;
        Long l4 = this.duration;
        int hashCode9 = (hashCode8 + (l4 == null ? 0 : l4.hashCode())) * 31;
        Boolean bool = this.isFree;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode9 + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        Long l = this.id;
        Long l2 = this.courseId;
        String str = this.videoName;
        String str2 = this.title;
        String str3 = this.videoUrl;
        Integer num = this.sort;
        String str4 = this.createTime;
        Long l3 = this.progress;
        Long l4 = this.duration;
        Boolean bool = this.isFree;
        // Builds the text in one StringBuilder. The middle labels and values go through the
        // TextUtils2 and LogStringHelper helpers rather than being appended here.
        StringBuilder sb = new StringBuilder("CourseVideoResp(id=");
        sb.append(l);
        sb.append(", courseId=");
        sb.append(l2);
        sb.append(", videoName=");
        TextUtils2.appendFourStrings(sb, str, ", titleAlias=", str2, ", videoUrl=");
        LogStringHelper.appendWithInteger(sb, str3, ", sort=", num, ", createTime=");
        sb.append(str4);
        sb.append(", progress=");
        sb.append(l3);
        sb.append(", duration=");
        sb.append(l4);
        sb.append(", isFree=");
        sb.append(bool);
        sb.append(")");
        return sb.toString();
    }
}
