/*
 * Pairs a loaded EarnPage with an Exception from the same load, and either field may be null.
 * equals, hashCode and toString treat the two fields together as one value.
 */
package unnamed;

public final class LoadResult {
   public final Exception error;
   public final EarnPage page;

   public LoadResult(EarnPage page, Exception error) {
      this.page = page;
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadResult)) {
         return false;
      } else {
         LoadResult result = (LoadResult)other;
         if (!ObjectUtils.areEqual(this.page, result.page)) {
            return false;
         } else {
            return ObjectUtils.areEqual(this.error, result.error);
         }
      }
   }

   @Override
   public final int hashCode() {
      EarnPage page = this.page;
      int errorHash = 0;
      int pageHash;
      if (page == null) {
         pageHash = 0;
      } else {
         pageHash = page.hashCode();
      }

      // The page hash is scaled by 31 before the error hash is added, so the same hash in the page
      // slot and in the error slot gives different results. A result with both fields null hashes
      // to 0.
      int hash = pageHash * 31;
      Exception error = this.error;
      if (error != null) {
         errorHash = error.hashCode();
      }

      return hash + errorHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LoadResult(page=");
      builder.append(this.page);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(")");
      return builder.toString();
   }
}
