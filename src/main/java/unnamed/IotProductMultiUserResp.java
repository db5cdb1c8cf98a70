package unnamed;

public final class IotProductMultiUserResp {
   /**
    * Initialized to null with no setter, so the value comes only from JSON binding.
    */
   @JsonField("allowMultiUser")
   private final Boolean allowMultiUser = null;
   @JsonField("productId")
   private final String productId = null;

   public final Boolean getAllowMultiUser() {
      return this.allowMultiUser;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IotProductMultiUserResp)) {
         return false;
      } else {
         IotProductMultiUserResp that = (IotProductMultiUserResp) other;
         if (!ObjectUtils.areEqual(this.productId, that.productId)) {
            return false;
         } else {
            // Equality holds only when both fields match, with two nulls counted as equal.
            return ObjectUtils.areEqual(this.allowMultiUser, that.allowMultiUser);
         }
      }
   }

   @Override
   public final int hashCode() {
      String productId = this.productId;
      int allowHash = 0;
      int productHash;
      if (productId == null) {
         productHash = 0;
      } else {
         productHash = productId.hashCode();
      }

      Boolean allowMultiUser = this.allowMultiUser;
      if (allowMultiUser != null) {
         allowHash = allowMultiUser.hashCode();
      }

      // A null field adds 0; productId null with allowMultiUser TRUE gives 0 * 31 + 1231 = 1231,
      // so equal objects always get equal hashes.
      return productHash * 31 + allowHash;
   }

   @Override
   public final String toString() {
      return "IotProductMultiUserResp(productId=" + this.productId + ", allowMultiUser=" + this.allowMultiUser + ")";
   }
}
