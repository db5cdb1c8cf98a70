/*
 * Hotline settings read from the JSON keys enabled and phone, both of which can be null. Equality
 * and hashCode compare both fields, and toString labels the object UserMineTenantHotlineInfoResp.
 */
package unnamed;

public final class TenantHotlineInfo {
   /**
    * The type is Boolean rather than boolean, so enabled can be null as well as true or false.
    */
   @JsonField("enabled")
   private final Boolean enabled = null;
   @JsonField("phone")
   private final String phone = null;

   public final Boolean getEnabled() {
      return this.enabled;
   }

   public final String getPhone() {
      return this.phone;
   }

   @Override
   public final boolean equals(Object object) {
      if(this == object) {
         return true;
      }
      if(!(object instanceof TenantHotlineInfo)) {
         return false;
      }
      return ObjectUtils.areEqual(this.enabled, ((TenantHotlineInfo)object).enabled) ? ObjectUtils.areEqual(this.phone, ((TenantHotlineInfo)object).phone) : false;
   }

   @Override
   public final int hashCode() {
      int hashCode = this.enabled == null ? 0 : this.enabled.hashCode();
      // Combines the two hashes with a multiplier of 31, counting null as 0; enabled null and
      // phone null give 0.
      return hashCode * 0x1F + (this.phone == null ? 0 : this.phone.hashCode());
   }

   @Override
   public final String toString() {
      return "UserMineTenantHotlineInfoResp(enabled=" + this.enabled + ", phone=" + this.phone + ")";
   }
}
