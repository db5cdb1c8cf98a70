/*
 * JSON response model for one user course, with fields bound by their @JsonField names and getters
 * for some of them. equals compares all seven fields with Equality.areEqual, and hashCode folds in
 * the same seven fields in the same order, so the two agree. Every field may be null.
 */
package unnamed;

public final class UserMineCourseResp {
   @JsonField("id")
   private Long id;
   @JsonField("name")
   private String name;
   @JsonField("cover")
   private String cover;
   @JsonField("remark")
   private String remark;
   @JsonField("categoryName")
   private String categoryName;
   @JsonField("total")
   private Long total;
   @JsonField("plays")
   private Long plays;

   public final String getCover() {
      return this.cover;
   }

   public final Long getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final Long getPlays() {
      return this.plays;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserMineCourseResp)) {
         return false;
      } else {
         UserMineCourseResp resp = (UserMineCourseResp)other;
         if (!Equality.areEqual(this.id, resp.id)) {
            return false;
         } else if (!Equality.areEqual(this.name, resp.name)) {
            return false;
         } else if (!Equality.areEqual(this.cover, resp.cover)) {
            return false;
         } else if (!Equality.areEqual(this.remark, resp.remark)) {
            return false;
         } else if (!Equality.areEqual(this.categoryName, resp.categoryName)) {
            return false;
         } else if (!Equality.areEqual(this.total, resp.total)) {
            return false;
         } else {
            return Equality.areEqual(this.plays, resp.plays);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field's hash, with null counted as 0, is added and then multiplied by 31 before the
      // next field, starting with id and ending with plays, which is added last without a
      // multiply.
      Long longValue = this.id;
      int playsHash = 0;
      int idHash;
      if (longValue == null) {
         idHash = 0;
      } else {
         idHash = longValue.hashCode();
      }

      // Example: with only id 2 set, the value is multiplied by 31 six times in all, giving 2 *
      // 31^6 = 1775007362, and the null plays adds 0.
      int result = idHash * 31;
      String text = this.name;
      int nameHash;
      if (text == null) {
         nameHash = 0;
      } else {
         nameHash = text.hashCode();
      }

      result = (result + nameHash) * 31;
      text = this.cover;
      int coverHash;
      if (text == null) {
         coverHash = 0;
      } else {
         coverHash = text.hashCode();
      }

      result = (result + coverHash) * 31;
      text = this.remark;
      int remarkHash;
      if (text == null) {
         remarkHash = 0;
      } else {
         remarkHash = text.hashCode();
      }

      result = (result + remarkHash) * 31;
      text = this.categoryName;
      int categoryHash;
      if (text == null) {
         categoryHash = 0;
      } else {
         categoryHash = text.hashCode();
      }

      result = (result + categoryHash) * 31;
      longValue = this.total;
      int totalHash;
      if (longValue == null) {
         totalHash = 0;
      } else {
         totalHash = longValue.hashCode();
      }

      result = (result + totalHash) * 31;
      longValue = this.plays;
      if (longValue != null) {
         playsHash = longValue.hashCode();
      }

      return result + playsHash;
   }

   @Override
   public final String toString() {
      // Lists all seven fields in declaration order; a null field prints as "null".
      return "UserMineCourseResp(id=" + this.id + ", name=" + this.name + ", cover=" + this.cover + ", remark=" + this.remark + ", categoryName=" + this.categoryName + ", total=" + this.total + ", plays=" + this.plays + ")";
   }
}
