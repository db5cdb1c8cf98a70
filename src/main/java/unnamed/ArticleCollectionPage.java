/*
 * Holds one page of articles as a raw item list plus a total count, with equals, hashCode and
 * toString built from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ArticleCollectionPage {
   public final ArrayList items;
   public final int total;

   public ArticleCollectionPage(ArrayList items, int total) {
      this.items = items;
      this.total = total;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isInstance;
      // Identical references jump to the true branch. Otherwise a non-instance returns false, and
      // so does any mismatch. Only a match on both items (by List.equals) and total breaks out of
      // the labelled block to return true.
      if (this != other) {
         label30: {
            isInstance = other instanceof ArticleCollectionPage;
            boolean result = false;
            if (isInstance) {
               ArticleCollectionPage page = (ArticleCollectionPage)other;
               if (this.items.equals(page.items) && this.total == page.total) {
                  break label30;
               }

               return result;
            }

            return result;
         }
      }

      isInstance = true;
      return isInstance;
   }

   @Override
   public final int hashCode() {
      // Computed as items.hashCode() * 31 + total, so equal pages hash equally; an empty ArrayList
      // (hash 1) with total 5 gives 36.
      return Integer.hashCode(this.total) + this.items.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "ArticleCollectionPage(items=" + this.items + ", total=" + this.total + ")";
   }
}
