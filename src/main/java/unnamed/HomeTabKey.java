/*
 * Identifies a home tab by id, name and a product flag, and precomputes a string key that joins
 * all three. HOT_TAB is a shared instance with id 1, a trimmed fixed name and isProduct false.
 * equals and hashCode use id, name and isProduct, so key needs no separate comparison.
 */
package unnamed;

public final class HomeTabKey {
   public static final AsterManager hashSeed = new AsterManager(19);
   public static final HomeTabKeyCompanion Companion = new HomeTabKeyCompanion();
   public static final HomeTabKey HOT_TAB = new HomeTabKey(1L, StringsHelper.trim("热门").toString(), false);
   public final long id;
   public final String key;
   public final boolean isProduct;
   public final String name;

   public HomeTabKey(long id, String name, boolean isProduct) {
      // A null name is rejected with a NullPointerException before any field is set.
      name.getClass();
      this.id = id;
      this.name = name;
      this.isProduct = isProduct;
      hashSeed.getClass();
      // For id 7, name "News" and isProduct true the key is "7#News#product"; with isProduct false
      // it ends in "#normal".
      this.key = id + "#" + name + "#" + (isProduct ? "product" : "normal");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeTabKey)) {
         return false;
      } else {
         HomeTabKey tabKey = (HomeTabKey)other;
         if (this.id != tabKey.id) {
            return false;
         } else if (!Equality.areEqual(this.name, tabKey.name)) {
            return false;
         } else {
            return this.isProduct == tabKey.isProduct;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The boolean's hash is added to a value that DataClassUtils.hashString builds from the id
      // hash times 31 and the name.
      return Boolean.hashCode(this.isProduct) + DataClassUtils.hashString(Long.hashCode(this.id) * 31, 31, this.name);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HomeTabKey(id=");
      builder.append(this.id).append(", name=").append(this.name);
      return builder.append(", isProduct=").append(this.isProduct).append(")").toString();
   }
}
