/*
 * Immutable value pairing a content kind and numeric id with a map of extras, with equality and
 * hashing over all three fields.
 */
package unnamed;

import java.util.Map;

public final class NativeContent {
   public final ContentType kind;
   public final long contentId;
   public final Map extras;

   public NativeContent(ContentType kind, long contentId, Map extras) {
      this.kind = kind;
      this.contentId = contentId;
      this.extras = extras;
   }

   @Override
   public final String toString() {
      return "NativeContent(kind=" + this.kind + ", contentId=" + this.contentId + ", extras=" + this.extras + ")";
   }

   @Override
   public final int hashCode() {
      // The kind's hash times 31 is mixed with contentId by HashCodes.combineLong, and the extras
      // hash is added last.
      int kindHash = HashCodes.combineLong(this.kind.hashCode() * 31, 31, this.contentId);
      return this.extras.hashCode() + kindHash;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof NativeContent) {
            NativeContent that = (NativeContent)obj;
            // kind is compared with ==, so equal kinds must be the same instance; extras go
            // through ObjectUtils.areEqual.
            if (this.kind == that.kind && this.contentId == that.contentId) {
               if (ObjectUtils.areEqual(this.extras, that.extras)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
