package unnamed;

/**
 * Value object for a scanned tenant in which only tenantId is required; the other five fields may
 * be null.
 */
public final class UserMineScannedTenantDetail {
   public final String hotline;
   public final String name;
   public final String tenantCompanyName;
   public final String tenantId;
   public final Integer tenantType;
   public final String logoUrl;

   /**
    * Parameters come in a different order from the fields: tenantCompanyName and hotline precede
    * tenantType here, so call sites must follow this order.
    */
   public UserMineScannedTenantDetail(String tenantId, String name, String logoUrl, String tenantCompanyName, String hotline, Integer tenantType) {
      // Throws NullPointerException for a null tenantId, which lets hashCode call
      // tenantId.hashCode without a check.
      tenantId.getClass();
      this.tenantId = tenantId;
      this.name = name;
      this.logoUrl = logoUrl;
      this.tenantType = tenantType;
      this.tenantCompanyName = tenantCompanyName;
      this.hotline = hotline;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserMineScannedTenantDetail)) {
         return false;
      } else {
         UserMineScannedTenantDetail that = (UserMineScannedTenantDetail) other;
         // Fields are compared in the order tenantId, name, logoUrl, tenantType,
         // tenantCompanyName, hotline, with two nulls counted as equal.
         if (!ObjectUtils.areEqual(this.tenantId, that.tenantId)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.name, that.name)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.logoUrl, that.logoUrl)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.tenantType, that.tenantType)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.tenantCompanyName, that.tenantCompanyName)) {
            return false;
         } else {
            return ObjectUtils.areEqual(this.hotline, that.hotline);
         }
      }
   }

   @Override
   public final int hashCode() {
      int tenantIdHash = this.tenantId.hashCode();
      String value = this.name;
      int hotlineHash = 0;
      int nameHash;
      if (value == null) {
         nameHash = 0;
      } else {
         nameHash = value.hashCode();
      }

      value = this.logoUrl;
      int logoHash;
      if (value == null) {
         logoHash = 0;
      } else {
         logoHash = value.hashCode();
      }

      Integer type = this.tenantType;
      int typeHash;
      if (type == null) {
         typeHash = 0;
      } else {
         typeHash = type.hashCode();
      }

      value = this.tenantCompanyName;
      int companyHash;
      if (value == null) {
         companyHash = 0;
      } else {
         companyHash = value.hashCode();
      }

      value = this.hotline;
      if (value != null) {
         hotlineHash = value.hashCode();
      }

      // Each null field adds 0 and the running value is multiplied by 31 before every later field,
      // so order matters; tenantId "a" (97) with all else null gives 97 * 31^5 = 2777027647, which
      // wraps to -1517939649 in int.
      return ((((tenantIdHash * 31 + nameHash) * 31 + logoHash) * 31 + typeHash) * 31 + companyHash) * 31 + hotlineHash;
   }

   @Override
   public final String toString() {
      // The labels passed to the two helpers and the appends that follow print the fields in the
      // same order equals uses, closing with ")".
      StringBuilder builder = StringHelper.newBuilderFour("UserMineScannedTenantDetail(tenantId=", this.tenantId, ", name=", this.name, ", logoUrl=");
      LogStringHelper.appendWithInteger(builder, this.logoUrl, ", tenantType=", this.tenantType, ", tenantCompanyName=");
      builder.append(this.tenantCompanyName);
      builder.append(", hotline=");
      builder.append(this.hotline);
      builder.append(")");
      return builder.toString();
   }
}
