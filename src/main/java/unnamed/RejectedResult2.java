/*
 * Value holding the EventRejectReason behind a rejection; two instances are equal when their
 * reasons are the same enum constant.
 */
package unnamed;

public final class RejectedResult2 extends DurationUtils {
   public final EventRejectReason reason;

   public RejectedResult2(final EventRejectReason reason) {
      this.reason = reason;
   }

   @Override
   public final boolean equals(final Object o) {
      return this == o || (o instanceof RejectedResult2 && this.reason == ((RejectedResult2) o).reason);
   }

   @Override
   public final int hashCode() {
      // reason must be non-null here, or hashCode throws NullPointerException.
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      // e.g. Rejected(reason=QUEUE_FULL).
      return "Rejected(reason=" + this.reason + ")";
   }
}
