/*
 * Holds a course detail response as a mutable set of nullable fields keyed by serialized names. It
 * covers course identity and text, counters, two separate lists of CourseVideoResp, and the
 * viewer's like and favorite flags. No code in the class assigns the fields: values enter under
 * the SerializedName keys and leave through getters. equals, hashCode and toString cover all
 * sixteen fields.
 */
package unnamed;

import java.util.List;

public final class CourseDetailResp {

    @SerializedName("categoryName")
    private String categoryName;

    /**
     * The counters are boxed Integer and may be null, so callers that unbox getCollectCount,
     * getCommentCount or getLikeCount must check for null first.
     */
    @SerializedName("collectCount")
    private Integer collectCount;

    @SerializedName("commentCount")
    private Integer commentCount;

    /**
     * courseVideos and videoList are distinct keys with the same element type. equals and hashCode
     * treat them as separate fields, and toString prints this one under the label
     * courseVideosAlias.
     */
    @SerializedName("courseVideos")
    private List<CourseVideoResp> courseVideos;

    @SerializedName("cover")
    private String cover;

    /**
     * Kept as the raw string from the payload; nothing here parses it.
     */
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("creatorName")
    private String creatorName;

    /**
     * id, plays and total are boxed Long and, like every field here, null until set.
     */
    @SerializedName("id")
    private Long id;

    /**
     * isFavorited and isLiked have three states (true, false or null), so unboxing getIsFavorited
     * or getIsLiked directly throws on null.
     */
    @SerializedName("isFavorited")
    private Boolean isFavorited;

    @SerializedName("isLiked")
    private Boolean isLiked;

    @SerializedName("likeCount")
    private Integer likeCount;

    @SerializedName("name")
    private String name;

    @SerializedName("plays")
    private Long plays;

    @SerializedName("remark")
    private String remark;

    @SerializedName("total")
    private Long total;

    @SerializedName("videoList")
    private List<CourseVideoResp> videoList;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CourseDetailResp)) {
            return false;
        }
        final CourseDetailResp courseDetailResp = (CourseDetailResp) other;
        // Compares all sixteen fields via ObjectUtils.areEqual, in the same order that hashCode
        // folds them.
        return ObjectUtils.areEqual(this.id, courseDetailResp.id) && ObjectUtils.areEqual(this.name, courseDetailResp.name) && ObjectUtils.areEqual(this.categoryName, courseDetailResp.categoryName) && ObjectUtils.areEqual(this.cover, courseDetailResp.cover) && ObjectUtils.areEqual(this.creatorName, courseDetailResp.creatorName) && ObjectUtils.areEqual(this.remark, courseDetailResp.remark) && ObjectUtils.areEqual(this.createTime, courseDetailResp.createTime) && ObjectUtils.areEqual(this.total, courseDetailResp.total) && ObjectUtils.areEqual(this.plays, courseDetailResp.plays) && ObjectUtils.areEqual(this.videoList, courseDetailResp.videoList) && ObjectUtils.areEqual(this.courseVideos, courseDetailResp.courseVideos) && ObjectUtils.areEqual(this.isLiked, courseDetailResp.isLiked) && ObjectUtils.areEqual(this.isFavorited, courseDetailResp.isFavorited) && ObjectUtils.areEqual(this.likeCount, courseDetailResp.likeCount) && ObjectUtils.areEqual(this.collectCount, courseDetailResp.collectCount) && ObjectUtils.areEqual(this.commentCount, courseDetailResp.commentCount);
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final Integer getCollectCount() {
        return this.collectCount;
    }

    public final Integer getCommentCount() {
        return this.commentCount;
    }

    /**
     * Returns the stored list itself, untyped, so edits made through it change this object and its
     * hash.
     */
    public final List getCourseVideos() {
        return this.courseVideos;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getCreatorName() {
        return this.creatorName;
    }

    public final Long getId() {
        return this.id;
    }

    public final Integer getLikeCount() {
        return this.likeCount;
    }

    public final String getName() {
        return this.name;
    }

    public final Long getPlays() {
        return this.plays;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final List getVideoList() {
        return this.videoList;
    }

    public final Boolean getIsFavorited() {
        return this.isFavorited;
    }

    public final Boolean getIsLiked() {
        return this.isLiked;
    }

    @Override
    public final int hashCode() {
        final Long id = this.id;
        // A 31-multiplier chain in equals order, where each null field adds 0. Example: with only
        // commentCount = 5 set the result is 5. With only collectCount = 5 it is 5 × 31 = 155,
        // because each later field multiplies once more by 31.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        final String name = this.name;
        int hash2 = (hash + (name == null ? 0 : name.hashCode())) * 31;
        final String categoryName = this.categoryName;
        int hash3 = (hash2 + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        final String cover = this.cover;
        int hash4 = (hash3 + (cover == null ? 0 : cover.hashCode())) * 31;
        final String creatorName = this.creatorName;
        int hash5 = (hash4 + (creatorName == null ? 0 : creatorName.hashCode())) * 31;
        final String remark = this.remark;
        int hash6 = (hash5 + (remark == null ? 0 : remark.hashCode())) * 31;
        final String createTime = this.createTime;
        int hash7 = (hash6 + (createTime == null ? 0 : createTime.hashCode())) * 31;
        final Long total = this.total;
        int hash8 = (hash7 + (total == null ? 0 : total.hashCode())) * 31;
        final Long plays = this.plays;
        int hash9 = (hash8 + (plays == null ? 0 : plays.hashCode())) * 31;
        final List<CourseVideoResp> videoList = this.videoList;
        // List hashes depend on their elements, so adding, removing or changing CourseVideoResp
        // entries changes the course hash.
        int hash10 = (hash9 + (videoList == null ? 0 : videoList.hashCode())) * 31;
        final List<CourseVideoResp> courseVideos = this.courseVideos;
        int hash11 = (hash10 + (courseVideos == null ? 0 : courseVideos.hashCode())) * 31;
        final Boolean isLiked = this.isLiked;
        int hash12 = (hash11 + (isLiked == null ? 0 : isLiked.hashCode())) * 31;
        final Boolean isFavorited = this.isFavorited;
        int hash13 = (hash12 + (isFavorited == null ? 0 : isFavorited.hashCode())) * 31;
        final Integer likeCount = this.likeCount;
        int hash14 = (hash13 + (likeCount == null ? 0 : likeCount.hashCode())) * 31;
        final Integer collectCount = this.collectCount;
        int hash15 = (hash14 + (collectCount == null ? 0 : collectCount.hashCode())) * 31;
        final Integer commentCount = this.commentCount;
        return hash15 + (commentCount != null ? commentCount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final Long id = this.id;
        final String name = this.name;
        final String categoryName = this.categoryName;
        final String cover = this.cover;
        final String creatorName = this.creatorName;
        final String remark = this.remark;
        final String createTime = this.createTime;
        final Long total = this.total;
        final Long plays = this.plays;
        final List<CourseVideoResp> videoList = this.videoList;
        final List<CourseVideoResp> courseVideos = this.courseVideos;
        final Boolean isLiked = this.isLiked;
        final Boolean isFavorited = this.isFavorited;
        final Integer likeCount = this.likeCount;
        final Integer collectCount = this.collectCount;
        final Integer commentCount = this.commentCount;
        // Strings.builderOf starts the text with id and name and ends on the categoryName label.
        // The calls that follow continue from that label, so their order must match the field
        // order.
        StringBuilder builder = Strings.builderOf("CourseDetailResp(id=", id, ", name=", name, ", categoryName=");
        DataClassHelper.appendFields(builder, categoryName, ", cover=", cover, ", creatorName=");
        DataClassHelper.appendFields(builder, creatorName, ", remark=", remark, ", createTime=");
        builder.append(createTime);
        builder.append(", total=");
        builder.append(total);
        builder.append(", plays=");
        builder.append(plays);
        builder.append(", videoList=");
        builder.append(videoList);
        // The label differs from the field name, so anything reading this text must look for
        // courseVideosAlias.
        builder.append(", courseVideosAlias=");
        builder.append(courseVideos);
        builder.append(", isLiked=");
        builder.append(isLiked);
        builder.append(", isFavorited=");
        builder.append(isFavorited);
        builder.append(", likeCount=");
        builder.append(likeCount);
        builder.append(", collectCount=");
        builder.append(collectCount);
        builder.append(", commentCount=");
        builder.append(commentCount);
        builder.append(")");
        return builder.toString();
    }
}
