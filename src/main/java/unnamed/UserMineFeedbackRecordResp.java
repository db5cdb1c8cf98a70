/*
 * JSON response model for one feedback record, with fields bound by their @JsonField names and
 * getters for most of them. equals checks all six fields with Equality.areEqual, and hashCode
 * combines the same six fields in the same order, so equal records hash equally. Any field may be
 * null.
 */
package unnamed;

public final class UserMineFeedbackRecordResp {
   @JsonField("id")
   private Integer id;
   @JsonField("createTime")
   private Long createTime;
   @JsonField("description")
   private String description;
   @JsonField("allowEvaluation")
   private Boolean allowEvaluation;
   @JsonField("satisfactionEvaluation")
   private Integer satisfactionEvaluation;
   @JsonField("status")
   private Boolean status;

   public final Boolean getAllowEvaluation() {
      return this.allowEvaluation;
   }

   public final Long getCreateTime() {
      return this.createTime;
   }

   public final String getDescription() {
      return this.description;
   }

   public final Integer getId() {
      return this.id;
   }

   public final Boolean getStatus() {
      return this.status;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserMineFeedbackRecordResp)) {
         return false;
      } else {
         UserMineFeedbackRecordResp resp = (UserMineFeedbackRecordResp)other;
         if (!Equality.areEqual(this.id, resp.id)) {
            return false;
         } else if (!Equality.areEqual(this.createTime, resp.createTime)) {
            return false;
         } else if (!Equality.areEqual(this.description, resp.description)) {
            return false;
         } else if (!Equality.areEqual(this.allowEvaluation, resp.allowEvaluation)) {
            return false;
         } else if (!Equality.areEqual(this.satisfactionEvaluation, resp.satisfactionEvaluation)) {
            return false;
         } else {
            return Equality.areEqual(this.status, resp.status);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Follows the 31-multiplier fold: id first, then createTime, description, allowEvaluation
      // and satisfactionEvaluation, each counting 0 when null, and status added last.
      Integer intValue = this.id;
      int statusHash = 0;
      int idHash;
      if (intValue == null) {
         idHash = 0;
      } else {
         idHash = intValue.hashCode();
      }

      // With only id 1 set, the value is multiplied by 31 five times in all, giving 31^5 =
      // 28629151.
      int result = idHash * 31;
      Long createTime = this.createTime;
      int createTimeHash;
      if (createTime == null) {
         createTimeHash = 0;
      } else {
         createTimeHash = createTime.hashCode();
      }

      result = (result + createTimeHash) * 31;
      String description = this.description;
      int descriptionHash;
      if (description == null) {
         descriptionHash = 0;
      } else {
         descriptionHash = description.hashCode();
      }

      result = (result + descriptionHash) * 31;
      Boolean boolValue = this.allowEvaluation;
      int allowHash;
      if (boolValue == null) {
         allowHash = 0;
      } else {
         allowHash = boolValue.hashCode();
      }

      // Same step as the others; only the local variable name differs.
      int partial = (result + allowHash) * 31;
      intValue = this.satisfactionEvaluation;
      int satisfactionHash;
      if (intValue == null) {
         satisfactionHash = 0;
      } else {
         satisfactionHash = intValue.hashCode();
      }

      result = (partial + satisfactionHash) * 31;
      boolValue = this.status;
      if (boolValue != null) {
         statusHash = boolValue.hashCode();
      }

      // With every other field null and status TRUE, the result is just Boolean.TRUE.hashCode(),
      // which is 1231.
      return result + statusHash;
   }

   @Override
   public final String toString() {
      // Prints the six fields in declaration order; a null field prints as "null".
      StringBuilder builder = new StringBuilder("UserMineFeedbackRecordResp(id=");
      builder.append(this.id).append(", createTime=").append(this.createTime).append(", description=");
      builder.append(this.description).append(", allowEvaluation=").append(this.allowEvaluation).append(", satisfactionEvaluation=");
      return builder.append(this.satisfactionEvaluation).append(", status=").append(this.status).append(")").toString();
   }
}
