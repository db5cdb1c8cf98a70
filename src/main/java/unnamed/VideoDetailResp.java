/*
 * Holds a video's details as returned in JSON, with each field bound by @JsonField to a key of the
 * same name. Every field has a boxed type and any may be null; the getters return values as
 * stored. equals, hashCode and toString all walk the same twenty-one fields in one order, starting
 * with id, title and authorName, which differs from the alphabetical order of the declarations.
 */
package unnamed;

public final class VideoDetailResp {
   @JsonField("authorName")
   private String authorName;
   /**
    * browseCount has no getter but still takes part in equals, hashCode and toString, so two
    * responses that differ only here are not equal.
    */
   @JsonField("browseCount")
   private Integer browseCount;
   @JsonField("collectCount")
   private Integer collectCount;
   @JsonField("collectionId")
   private Long collectionId;
   @JsonField("collectionStatus")
   private Integer collectionStatus;
   @JsonField("collectionTitle")
   private String collectionTitle;
   @JsonField("commentCount")
   private Integer commentCount;
   @JsonField("coverUrl")
   private String coverUrl;
   /**
    * createTime, duration and progress are Long values whose units this class does not fix, and
    * their getters pass them on unchanged.
    */
   @JsonField("createTime")
   private Long createTime;
   @JsonField("duration")
   private Long duration;
   @JsonField("id")
   private Long id;
   /**
    * isFavorited and isLiked are boxed Booleans, so each can hold null as well as true or false.
    */
   @JsonField("isFavorited")
   private Boolean isFavorited;
   @JsonField("isLiked")
   private Boolean isLiked;
   @JsonField("likeCount")
   private Integer likeCount;
   @JsonField("position")
   private Integer position;
   @JsonField("progress")
   private Long progress;
   @JsonField("summary")
   private String summary;
   @JsonField("title")
   private String title;
   @JsonField("videoUrl480p")
   private String videoUrl480p;
   @JsonField("videoUrl720p")
   private String videoUrl720p;
   /**
    * Like browseCount, viewCount has no getter, but it is compared and hashed like every other
    * field.
    */
   @JsonField("viewCount")
   private Integer viewCount;

   public final String getAuthorName() {
      return this.authorName;
   }

   public final Integer getCollectCount() {
      return this.collectCount;
   }

   public final Long getCollectionId() {
      return this.collectionId;
   }

   public final Integer getCollectionStatus() {
      return this.collectionStatus;
   }

   public final String getCollectionTitle() {
      return this.collectionTitle;
   }

   public final Integer getCommentCount() {
      return this.commentCount;
   }

   public final String getCoverUrl() {
      return this.coverUrl;
   }

   public final Long getCreateTime() {
      return this.createTime;
   }

   public final Long getDuration() {
      return this.duration;
   }

   /**
    * id is a nullable Long, so callers that unbox it must handle null first.
    */
   public final Long getId() {
      return this.id;
   }

   public final Integer getLikeCount() {
      return this.likeCount;
   }

   public final Integer getPosition() {
      return this.position;
   }

   /**
    * Returns the stored progress as it is; nothing here checks it against duration.
    */
   public final Long getProgress() {
      return this.progress;
   }

   public final String getSummary() {
      return this.summary;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getVideoUrl480p() {
      return this.videoUrl480p;
   }

   /**
    * Each resolution has its own URL getter, and either URL may be null; this class does no
    * fallback between them.
    */
   public final String getVideoUrl720p() {
      return this.videoUrl720p;
   }

   /**
    * Returns the boxed value. Using it directly in a boolean condition unboxes it, which throws
    * NullPointerException when it is null; isLiked follows the same rule.
    */
   public final Boolean isFavorited() {
      return this.isFavorited;
   }

   public final Boolean isLiked() {
      return this.isLiked;
   }

   /**
    * Compares fields one by one through ObjectUtils.areEqual in the shared order and returns false
    * at the first difference, without checking the rest.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoDetailResp)) {
         return false;
      } else {
         VideoDetailResp resp = (VideoDetailResp)other;
         // id is checked first, so responses for different videos are usually told apart on the
         // first comparison.
         if (!ObjectUtils.areEqual(this.id, resp.id)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.title, resp.title)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.authorName, resp.authorName)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.browseCount, resp.browseCount)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.collectionId, resp.collectionId)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.collectionTitle, resp.collectionTitle)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.collectionStatus, resp.collectionStatus)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.coverUrl, resp.coverUrl)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.createTime, resp.createTime)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.duration, resp.duration)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.progress, resp.progress)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.summary, resp.summary)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.videoUrl480p, resp.videoUrl480p)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.videoUrl720p, resp.videoUrl720p)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.viewCount, resp.viewCount)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.position, resp.position)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.isLiked, resp.isLiked)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.isFavorited, resp.isFavorited)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.likeCount, resp.likeCount)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.collectCount, resp.collectCount)) {
            return false;
         } else {
            // commentCount is the last comparison, so reaching it means all twenty other fields
            // matched.
            return ObjectUtils.areEqual(this.commentCount, resp.commentCount);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds each field in the shared order as hash = (hash + fieldHash) * 31. A null field
      // contributes 0, and int overflow wraps silently. The last field, commentCount, is added
      // without the factor, so a response with every field null hashes to 0.
      Long longValue = this.id;
      int lastHash = 0;
      int idHash;
      if (longValue == null) {
         idHash = 0;
      } else {
         idHash = longValue.hashCode();
      }

      // The byte 31 is widened to int for each multiplication.
      byte multiplier = 31;
      // Adding 0 leaves idHash unchanged; it starts the same pattern that the later steps follow.
      int hash = (idHash + 0) * multiplier;
      String stringValue = this.title;
      int fieldHash;
      if (stringValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = stringValue.hashCode();
      }

      // Each step like this multiplies by 31 again, so a field's weight is 31 raised to the number
      // of fields after it.
      hash = (hash + fieldHash) * multiplier;
      stringValue = this.authorName;
      if (stringValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = stringValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      Integer intValue = this.browseCount;
      if (intValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = intValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      // Long.hashCode XORs the upper and lower 32 bits, so a collectionId of 1 contributes 1 here.
      longValue = this.collectionId;
      if (longValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = longValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      stringValue = this.collectionTitle;
      if (stringValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = stringValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      // Integer.hashCode is the value itself, so a collectionStatus of 3 contributes 3 before this
      // step's factor.
      intValue = this.collectionStatus;
      if (intValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = intValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      stringValue = this.coverUrl;
      if (stringValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = stringValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      longValue = this.createTime;
      if (longValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = longValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      longValue = this.duration;
      if (longValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = longValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      longValue = this.progress;
      if (longValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = longValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      stringValue = this.summary;
      if (stringValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = stringValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      stringValue = this.videoUrl480p;
      if (stringValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = stringValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      stringValue = this.videoUrl720p;
      if (stringValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = stringValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      Integer countValue = this.viewCount;
      if (countValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = countValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      intValue = this.position;
      if (intValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = intValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so null, true and false all hash
      // differently. Example: with only isLiked set to true, 1231 is multiplied by 31 four times,
      // once here and once each for isFavorited, likeCount and collectCount, giving 1136854351.
      Boolean boolValue = this.isLiked;
      if (boolValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = boolValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      boolValue = this.isFavorited;
      if (boolValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = boolValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      intValue = this.likeCount;
      if (intValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = intValue.hashCode();
      }

      // Example: with only likeCount set to 2, this step gives 62 and the collectCount step gives
      // 1922. commentCount then adds 0, so the result is 1922.
      hash = (hash + fieldHash) * multiplier;
      countValue = this.collectCount;
      if (countValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = countValue.hashCode();
      }

      hash = (hash + fieldHash) * multiplier;
      // commentCount is held in lastHash so it can be added after the final multiplication; a
      // response with only commentCount set to 7 hashes to 7.
      intValue = this.commentCount;
      if (intValue != null) {
         lastHash = intValue.hashCode();
      }

      return hash + lastHash;
   }

   /**
    * Prints the fields in the shared order, each labelled with its name; a null field prints as
    * null.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VideoDetailResp(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", authorName=");
      builder.append(this.authorName);
      builder.append(", browseCount=");
      builder.append(this.browseCount);
      builder.append(", collectionId=");
      builder.append(this.collectionId);
      builder.append(", collectionTitle=");
      builder.append(this.collectionTitle);
      builder.append(", collectionStatus=");
      builder.append(this.collectionStatus);
      builder.append(", coverUrl=");
      builder.append(this.coverUrl);
      builder.append(", createTime=");
      builder.append(this.createTime);
      builder.append(", duration=");
      builder.append(this.duration);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", summary=");
      builder.append(this.summary);
      builder.append(", videoUrl480p=");
      builder.append(this.videoUrl480p);
      builder.append(", videoUrl720p=");
      builder.append(this.videoUrl720p);
      builder.append(", viewCount=");
      builder.append(this.viewCount);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(", isLiked=");
      builder.append(this.isLiked);
      builder.append(", isFavorited=");
      builder.append(this.isFavorited);
      builder.append(", likeCount=");
      builder.append(this.likeCount);
      builder.append(", collectCount=");
      builder.append(this.collectCount);
      builder.append(", commentCount=");
      builder.append(this.commentCount);
      builder.append(")");
      return builder.toString();
   }
}
