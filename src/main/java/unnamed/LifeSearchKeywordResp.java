/*
 * Carries a search keyword and its id, filled through @JsonField from JSON keys of the same names.
 * Only the keyword can be read from outside, but equals, hashCode and toString use both fields.
 */
package unnamed;

public final class LifeSearchKeywordResp {
   @JsonField("id")
   private Long id;
   @JsonField("keyword")
   private String keyword;

   public final String getKeyword() {
      return this.keyword;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LifeSearchKeywordResp)) {
         return false;
      } else {
         LifeSearchKeywordResp resp = (LifeSearchKeywordResp)other;
         if (!ObjectUtils.areEqual(this.id, resp.id)) {
            return false;
         } else {
            return ObjectUtils.areEqual(this.keyword, resp.keyword);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null id or a null keyword adds 0, so both fields may be absent. Example: id 1 with a
      // null keyword gives Long.hashCode(1) = 1, times 31, plus 0, which is 31.
      Long id = this.id;
      int keywordHash = 0;
      int hash;
      if (id == null) {
         hash = 0;
      } else {
         hash = id.hashCode();
      }

      hash *= 31;
      String keyword = this.keyword;
      if (keyword != null) {
         keywordHash = keyword.hashCode();
      }

      return hash + keywordHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LifeSearchKeywordResp(id=");
      builder.append(this.id);
      builder.append(", keyword=");
      builder.append(this.keyword);
      builder.append(")");
      return builder.toString();
   }
}
