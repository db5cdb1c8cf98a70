/*
 * An immutable tenant entry for the user's page, with value-style equals, hashCode and toString
 * over its nine fields.
 */
package unnamed;

public final class UserMineTenant {

   public final String tenantId;
   public final String tenantName;
   public final String logoUrl;
   public final String storeInfo;
   public final String address;
   public final String managerName;
   public final boolean selected;
   public final boolean newest;
   public final String managerAvatarUrl;

   public UserMineTenant(String tenantId, String tenantName, String logoUrl, String storeInfo, String address, String managerName, boolean selected, boolean newest, String managerAvatarUrl) {
      // Only tenantId and tenantName are checked for null here. Every other reference may arrive
      // null.
      tenantId.getClass();
      tenantName.getClass();
      this.tenantId = tenantId;
      this.tenantName = tenantName;
      this.logoUrl = logoUrl;
      this.storeInfo = storeInfo;
      this.address = address;
      this.managerName = managerName;
      this.selected = selected;
      this.newest = newest;
      this.managerAvatarUrl = managerAvatarUrl;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserMineTenant)) {
         return false;
      } else {
         UserMineTenant that = (UserMineTenant)other;
         if (!ObjectUtils.areEqual(this.tenantId, that.tenantId)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.tenantName, that.tenantName)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.logoUrl, that.logoUrl)) {
            return false;
         } else if (!this.storeInfo.equals(that.storeInfo)) {
            return false;
         } else if (!this.address.equals(that.address)) {
            return false;
         } else if (!this.managerName.equals(that.managerName)) {
            return false;
         } else if (this.selected != that.selected) {
            return false;
         } else if (this.newest != that.newest) {
            return false;
         } else {
            return ObjectUtils.areEqual(this.managerAvatarUrl, that.managerAvatarUrl);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with multiplier 31, in the same order equals checks them, so equal
      // objects hash equally.
      int result = this.tenantId.hashCode();
      result = result * 31 + this.tenantName.hashCode();
      // A null logoUrl adds 0, and so does a null managerAvatarUrl below.
      result = result * 31 + (this.logoUrl == null ? 0 : this.logoUrl.hashCode());
      result = result * 31 + this.storeInfo.hashCode();
      result = result * 31 + this.address.hashCode();
      result = result * 31 + this.managerName.hashCode();
      result = MiscUtils.hashCombineBoolean(result * 31, 31, this.selected);
      // 29791 = 31^3: also covers the two constant-null fields printed in toString
      result = MiscUtils.hashCombineBoolean(result, 29791, this.newest);
      return result + (this.managerAvatarUrl == null ? 0 : this.managerAvatarUrl.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder sb = StringHelper.newBuilderFour("UserMineTenant(tenantId=", this.tenantId, ", tenantName=", this.tenantName, ", logoUrl=");
      TextUtils2.appendFourStrings(sb, this.logoUrl, ", storeInfo=", this.storeInfo, ", address=");
      TextUtils2.appendFourStrings(sb, this.address, ", managerName=", this.managerName, ", selected=");
      StringHelper.appendBoolPairs(sb, this.selected, ", newest=", this.newest, ", tenantType=null, tenantCompanyName=null, managerAvatarUrl=");
      return StringHelper.appendTwoStrings(sb, this.managerAvatarUrl, ")");
   }

}
