/*
 * Holds one response with an error code, a reason and a recipe result, each read from the JSON key
 * named on its field. Equality and hashing cover all three fields.
 */
package unnamed;

public final class JuheRecipeResponse {
   @JsonKey("error_code")
   private final int errorCode;
   @JsonKey("reason")
   private final String reason;
   @JsonKey("result")
   private final JuheRecipeResult result;

   /**
    * The no-argument constructor gives an error code of -1 and a null reason and result.
    */
   public JuheRecipeResponse() {
      this.errorCode = -1;
      this.reason = null;
      this.result = null;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final String getReason() {
      return this.reason;
   }

   public final JuheRecipeResult getResult() {
      return this.result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof JuheRecipeResponse)) {
         return false;
      } else {
         JuheRecipeResponse other = (JuheRecipeResponse)o;
         if (this.errorCode != other.errorCode) {
            return false;
         } else if (!ObjectUtils.equal(this.reason, other.reason)) {
            return false;
         } else {
            return ObjectUtils.equal(this.result, other.result);
         }
      }
   }

   @Override
   public final int hashCode() {
      int codeHash = Integer.hashCode(this.errorCode);
      String reason = this.reason;
      int resultHash = 0;
      int reasonHash;
      if (reason == null) {
         reasonHash = 0;
      } else {
         reasonHash = reason.hashCode();
      }

      JuheRecipeResult result = this.result;
      if (result != null) {
         resultHash = result.hashCode();
      }

      // A null reason or result hashes as 0. For example, error code 0 with no reason and no
      // result gives (0*31+0)*31+0 = 0.
      return (codeHash * 31 + reasonHash) * 31 + resultHash;
   }

   @Override
   public final String toString() {
      return "JuheRecipeResponse(errorCode=" + this.errorCode + ", reason=" + this.reason + ", result=" + this.result + ")";
   }
}
