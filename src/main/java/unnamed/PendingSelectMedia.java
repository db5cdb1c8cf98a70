/*
 * Value holder for a pending media-selection request from a web page: the activity and web view
 * pair, the request, and the callback that answers it. equals, hashCode and toString all work
 * field by field.
 */
package unnamed;

public final class PendingSelectMedia {
   public final ActivityWebViewPair context;
   public final WebSelectMediaRequest request;
   public final WebBridgeCallback callback;

   public PendingSelectMedia(ActivityWebViewPair context, WebSelectMediaRequest request, WebBridgeCallback callback) {
      this.context = context;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public String toString() {
      return "PendingSelectMedia(context=" + this.context + ", request=" + this.request + ", callback=" + this.callback + ")";
   }

   /**
    * Combines the three field hashes with the usual 31 multiplier, matching the three fields that
    * equals compares; the fields must be non-null, or this throws NullPointerException.
    */
   @Override
   public int hashCode() {
      int result = this.context.hashCode();
      result = result * 31 + this.request.hashCode();
      result = result * 31 + this.callback.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PendingSelectMedia)) {
         return false;
      } else {
         PendingSelectMedia that = (PendingSelectMedia)other;
         return ObjectUtils.areEqual(this.context, that.context) && this.request.equals(that.request)
                 && ObjectUtils.areEqual(this.callback, that.callback);
      }
   }
}
