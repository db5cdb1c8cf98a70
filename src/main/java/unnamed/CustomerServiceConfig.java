/*
 * Carries four customer service contact strings (email, telephone, complaint phone and investment
 * phone) and converts them into a ResourceItem. Equality, hashing and the text form all use
 * exactly those four fields.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
/**
 * Every field starts as null and nothing here assigns it, so values can come only from whatever
 * fills the JsonProperty-named fields. equals and hashCode are null-safe.
 */
public final class CustomerServiceConfig {
    @JsonProperty("email")
    private final String email = null;
    @JsonProperty("telephone")
    private final String telephone = null;
    @JsonProperty("complaintPhone")
    private final String complaintPhone = null;
    @JsonProperty("investmentPhone")
    private final String investmentPhone = null;

    public final ResourceItem toConfig() {
        // Passes the fields positionally as email, telephone, complaintPhone, investmentPhone, so
        // this order must stay in step with the ResourceItem constructor. Null values are passed
        // through unchanged.
        return new ResourceItem(this.email, this.telephone, this.complaintPhone, this.investmentPhone);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerServiceConfig)) {
            return false;
        }
        CustomerServiceConfig customerServiceConfig = (CustomerServiceConfig) obj;
        if (!Intrinsics.areEqual(this.email, customerServiceConfig.email) || !Intrinsics.areEqual(this.telephone, customerServiceConfig.telephone) || !Intrinsics.areEqual(this.complaintPhone, customerServiceConfig.complaintPhone) || !Intrinsics.areEqual(this.investmentPhone, customerServiceConfig.investmentPhone)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the four fields in order with a 31 multiplier, counting null as 0. For example,
        // with only email set to a string whose hashCode is 1, the result is 1 * 31 * 31 * 31 =
        // 29791.
        String str = this.email;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.telephone;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.complaintPhone;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.investmentPhone;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.email;
        String str2 = this.telephone;
        String str3 = this.complaintPhone;
        String str4 = this.investmentPhone;
        return "AppCustomerServiceConfigResp(email=" + str + ", telephone=" + str2 + ", complaintPhone=" + str3 + ", investmentPhone=" + str4 + ")";
    }
}
