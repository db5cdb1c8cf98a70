/*
 * An immutable value for a retryable failure: an ErrorCode category plus an optional HTTP status,
 * business code and retry-after time in milliseconds. It provides field-by-field equality, hashing
 * and a readable toString.
 */
package unnamed;

public final class Retryable implements RetryInfo {
   public final ErrorCode category;
   public final Integer httpStatus;
   public final Integer businessCode;
   public final Long retryAfterAtMillis;

   public Retryable(ErrorCode category, Integer httpStatus, Integer businessCode, Long retryAfterAtMillis) {
      super();
      this.category = category;
      this.httpStatus = httpStatus;
      this.businessCode = businessCode;
      this.retryAfterAtMillis = retryAfterAtMillis;
   }

   // the mask marks arguments that take their default (null)
   public Retryable(ErrorCode category, Integer httpStatus, Long retryAfterAtMillis, int defaults) {
      // Bit 2 nulls httpStatus and bit 8 nulls retryAfterAtMillis, so defaults = 10 nulls both.
      // businessCode is always null through this constructor.
      this(category, (defaults & 2) != 0 ? null : httpStatus, (Integer) null, (defaults & 8) != 0 ? null : retryAfterAtMillis);
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once. Otherwise category is compared by reference and the
      // other three fields with null-safe equality, so two nulls match.
      if (this != other) {
         if (!(other instanceof Retryable)) {
            return false;
         }

         Retryable retryable = (Retryable) other;
         if (this.category != retryable.category) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.httpStatus, retryable.httpStatus)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.businessCode, retryable.businessCode)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.retryAfterAtMillis, retryable.retryAfterAtMillis)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // category.hashCode() is called directly, so hashing needs a non-null category.
      int categoryHash = this.category.hashCode();

      Integer httpStatus = this.httpStatus;
      int httpStatusHash;
      if (httpStatus != null) {
         httpStatusHash = httpStatus.hashCode();
      } else {
         httpStatusHash = 0;
      }

      Integer businessCode = this.businessCode;
      int businessCodeHash;
      if (businessCode != null) {
         businessCodeHash = businessCode.hashCode();
      } else {
         businessCodeHash = 0;
      }

      Long retryAfter = this.retryAfterAtMillis;
      int retryAfterHash = 0;
      if (retryAfter != null) {
         retryAfterHash = retryAfter.hashCode();
      }

      // Uses the usual multiply-by-31 combination, with null fields contributing 0. A category
      // with all other fields null therefore hashes to categoryHash * 29791.
      return ((categoryHash * 31 + httpStatusHash) * 31 + businessCodeHash) * 31 + retryAfterHash;
   }

   @Override
   public String toString() {
      return "Retryable(category=" + this.category + ", httpStatus=" + this.httpStatus + ", businessCode=" + this.businessCode + ", retryAfterAtMillis=" + this.retryAfterAtMillis + ")";
   }
}
