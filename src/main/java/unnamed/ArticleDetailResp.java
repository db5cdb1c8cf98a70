/*
 * Holds one article's detail as filled from JSON, with each field mapped by its @JsonProperty key,
 * and exposes it through single-letter getters plus two derived flags. The class has no setters
 * and only a no-argument constructor, so values are written only by that binding. equals, hashCode
 * and toString all cover the same 21 fields in declaration order. Two responses are therefore
 * equal exactly when every field matches, and equal objects hash alike.
 */
package unnamed;

import java.util.List;

public final class ArticleDetailResp {

    @JsonProperty("id")
    private Long id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("introduction")
    private String introduction;
    @JsonProperty("author")
    private String author;
    @JsonProperty("authorHeaderImg")
    private String authorHeaderImg;
    @JsonProperty("content")
    private String content;
    @JsonProperty("picUrl")
    private String picUrl;
    @JsonProperty("topics")
    private String topics;
    @JsonProperty("collectionTitle")
    private String collectionTitle;
    @JsonProperty("createTime")
    private Long createTime;
    /**
     * typeSecondary and contentTypeSecondary are both read by t(), which looks only for the value
     * 2 in either of them.
     */
    @JsonProperty("typeSecondary")
    private Integer typeSecondary;
    @JsonProperty("contentTypeSecondary")
    private Integer contentTypeSecondary;
    /**
     * autoPlay is read as a flag by q(), where only the value 1 counts as on.
     */
    @JsonProperty("autoPlay")
    private Integer autoPlay;
    @JsonProperty("collectionId")
    private Long collectionId;
    @JsonProperty("position")
    private Integer position;
    /**
     * p() returns this same list reference, not a copy, so changes made through it show up in this
     * object.
     */
    @JsonProperty("videos")
    private List<VideoItem> videos;
    @JsonProperty("isLiked")
    private Boolean isLiked;
    @JsonProperty("isFavorited")
    private Boolean isFavorited;
    @JsonProperty("likeCount")
    private Integer likeCount;
    @JsonProperty("collectCount")
    private Integer collectCount;
    @JsonProperty("commentCount")
    private Integer commentCount;

    /**
     * Every field stays null until the binder fills it, so each getter can return null except the
     * two boolean flags q() and t().
     */
    public ArticleDetailResp() {
    }

    /**
     * The getters a() to p() return the stored fields unchanged, null included; the letter order
     * follows the field names alphabetically, not the declaration order.
     */
    public final String a() {
        return this.author;
    }

    public final String b() {
        return this.authorHeaderImg;
    }

    public final Integer c() {
        return this.collectCount;
    }

    public final Long d() {
        return this.collectionId;
    }

    public final String e() {
        return this.collectionTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check accepts only ArticleDetailResp itself.
        if (!(obj instanceof ArticleDetailResp)) {
            return false;
        }
        ArticleDetailResp that = (ArticleDetailResp) obj;
        // Each field pair goes through ObjectUtils.isEqual, and the chain returns false at the
        // first field that differs, in declaration order.
        if (!ObjectUtils.isEqual(this.id, that.id)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.title, that.title)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.introduction, that.introduction)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.author, that.author)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.authorHeaderImg, that.authorHeaderImg)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.content, that.content)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.picUrl, that.picUrl)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.topics, that.topics)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.collectionTitle, that.collectionTitle)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.createTime, that.createTime)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.typeSecondary, that.typeSecondary)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.contentTypeSecondary, that.contentTypeSecondary)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.autoPlay, that.autoPlay)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.collectionId, that.collectionId)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.position, that.position)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.videos, that.videos)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.isLiked, that.isLiked)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.isFavorited, that.isFavorited)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.likeCount, that.likeCount)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.collectCount, that.collectCount)) {
            return false;
        }
        if (!ObjectUtils.isEqual(this.commentCount, that.commentCount)) {
            return false;
        }
        return true;
    }

    public final Integer f() {
        return this.commentCount;
    }

    public final String g() {
        return this.content;
    }

    public final Long h() {
        return this.createTime;
    }

    @Override
    public final int hashCode() {
        // _result starts at 0 and is reused only for the last field, so a null commentCount adds
        // nothing.
        int _result = 0;
        Long l0 = this.id;
        // Each step adds a field's hash, or 0 when the field is null, then multiplies by 31 with
        // int wraparound. With only id = 5 set, the result is 5 × 31^20 taken modulo 2^32.
        int _result2 = (l0 != null ? l0.hashCode() : 0) * 31;
        String title1 = this.title;
        int _result3 = (_result2 + (title1 != null ? title1.hashCode() : 0)) * 31;
        String introduction1 = this.introduction;
        int _result4 = (_result3 + (introduction1 != null ? introduction1.hashCode() : 0)) * 31;
        String author1 = this.author;
        int _result5 = (_result4 + (author1 != null ? author1.hashCode() : 0)) * 31;
        String authorHeaderImg1 = this.authorHeaderImg;
        int _result6 = (_result5 + (authorHeaderImg1 != null ? authorHeaderImg1.hashCode() : 0)) * 31;
        String content1 = this.content;
        int _result7 = (_result6 + (content1 != null ? content1.hashCode() : 0)) * 31;
        String picUrl1 = this.picUrl;
        int _result8 = (_result7 + (picUrl1 != null ? picUrl1.hashCode() : 0)) * 31;
        String topics1 = this.topics;
        int _result9 = (_result8 + (topics1 != null ? topics1.hashCode() : 0)) * 31;
        String collectionTitle1 = this.collectionTitle;
        int _result10 = (_result9 + (collectionTitle1 != null ? collectionTitle1.hashCode() : 0)) * 31;
        Long l1 = this.createTime;
        int _result11 = (_result10 + (l1 != null ? l1.hashCode() : 0)) * 31;
        Integer num = this.typeSecondary;
        int _result12 = (_result11 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num1 = this.contentTypeSecondary;
        int _result13 = (_result12 + (num1 != null ? num1.hashCode() : 0)) * 31;
        Integer num2 = this.autoPlay;
        int _result14 = (_result13 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Long l2 = this.collectionId;
        int _result15 = (_result14 + (l2 != null ? l2.hashCode() : 0)) * 31;
        Integer num3 = this.position;
        int _result16 = (_result15 + (num3 != null ? num3.hashCode() : 0)) * 31;
        List<VideoItem> videoItems = this.videos;
        int _result17 = (_result16 + (videoItems != null ? videoItems.hashCode() : 0)) * 31;
        Boolean isLiked1 = this.isLiked;
        int _result18 = (_result17 + (isLiked1 != null ? isLiked1.hashCode() : 0)) * 31;
        Boolean isFavorited1 = this.isFavorited;
        int _result19 = (_result18 + (isFavorited1 != null ? isFavorited1.hashCode() : 0)) * 31;
        Integer num4 = this.likeCount;
        int _result20 = (_result19 + (num4 != null ? num4.hashCode() : 0)) * 31;
        Integer num5 = this.collectCount;
        int _result21 = (_result20 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.commentCount;
        // commentCount is added last, without the trailing multiplication by 31 that every earlier
        // field gets.
        if (num6 != null) {
            _result = num6.hashCode();
        }
        return _result21 + _result;
    }

    public final Long i() {
        return this.id;
    }

    public final String j() {
        return this.introduction;
    }

    public final Integer k() {
        return this.likeCount;
    }

    public final String l() {
        return this.picUrl;
    }

    public final Integer m() {
        return this.position;
    }

    public final String n() {
        return this.title;
    }

    public final String o() {
        return this.topics;
    }

    public final List p() {
        return this.videos;
    }

    /**
     * True only when autoPlay is exactly 1; null, 0 or any other value gives false.
     */
    public final boolean q() {
        Integer num = this.autoPlay;
        return num != null && num.intValue() == 1;
    }

    public final Boolean r() {
        return this.isFavorited;
    }

    public final Boolean s() {
        return this.isLiked;
    }

    public final boolean t() {
        Integer contentType;
        Integer num = this.typeSecondary;
        // True when either secondary type equals 2, and a null counts as not 2. For example,
        // typeSecondary null with contentTypeSecondary 2 gives true, while both set to 1 gives
        // false.
        if ((num == null || num.intValue() != 2) && ((contentType = this.contentTypeSecondary) == null || contentType.intValue() != 2)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        Long l = this.id;
        String str = this.title;
        String str2 = this.introduction;
        String str3 = this.author;
        String str4 = this.authorHeaderImg;
        String str5 = this.content;
        String str6 = this.picUrl;
        String str7 = this.topics;
        String str8 = this.collectionTitle;
        Long l2 = this.createTime;
        Integer num = this.typeSecondary;
        Integer num2 = this.contentTypeSecondary;
        Integer num3 = this.autoPlay;
        Long l3 = this.collectionId;
        Integer num4 = this.position;
        List<VideoItem> videoItems = this.videos;
        Boolean bool = this.isLiked;
        Boolean bool2 = this.isFavorited;
        Integer num5 = this.likeCount;
        Integer num6 = this.collectCount;
        Integer num7 = this.commentCount;
        // The labels keep the same field order as equals, and the values appended directly below
        // print a null field as the text null.
        StringBuilder sb = StringBuilderFactory.create("ArticleDetailResp(id=", l, ", title=", str, ", introduction=");
        TextAppender.appendFields(sb, str2, ", author=", str3, ", authorHeaderImg=");
        TextAppender.appendFields(sb, str4, ", content=", str5, ", picUrl=");
        TextAppender.appendFields(sb, str6, ", topics=", str7, ", collectionTitle=");
        sb.append(str8);
        sb.append(", createTime=");
        sb.append(l2);
        sb.append(", typeSecondary=");
        sb.append(num).append(", contentTypeSecondary=").append(num2).append(", autoPlay=");
        sb.append(num3);
        sb.append(", collectionId=");
        sb.append(l3);
        sb.append(", position=");
        sb.append(num4);
        sb.append(", videos=");
        sb.append(videoItems);
        sb.append(", isLiked=");
        sb.append(bool);
        sb.append(", isFavorited=");
        sb.append(bool2);
        sb.append(", likeCount=");
        sb.append(num5).append(", collectCount=").append(num6).append(", commentCount=");
        sb.append(num7);
        sb.append(")");
        return sb.toString();
    }
}
