/*
 * Value type wrapping a single path string: equality and hashing depend only on that string, and
 * toString renders it as Unsupported(path=...). A null path makes hashCode and equals throw.
 */
package unnamed;

public final class UnsupportedPath extends ObjectUtils {
   public final String path;

   public UnsupportedPath(String path) {
      this.path = path;
   }

   @Override
   public final String toString() {
      return StringConcat.join("Unsupported(path=", this.path, ")");
   }

   @Override
   public final int hashCode() {
      return this.path.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnsupportedPath)) {
         return false;
      } else {
         UnsupportedPath that = (UnsupportedPath) other;
         return this.path.equals(that.path);
      }
   }
}
