/*
 * Immutable JSON-mapped tenant record with nine nullable fields, ending in nested hotline info.
 * Each field starts as null, and no constructor or setter in this class assigns it. equals and
 * hashCode cover all nine fields with null-safe handling, so two instances with every field null
 * are equal and hash alike. toString prints every field under the label UserMineTenantInfoResp.
 */
package unnamed;

public final class UserMineTenantInfo {
    @JsonProperty("id")
    private final Long id = null;
    @JsonProperty("tenantId")
    private final String tenantId = null;
    @JsonProperty("tenantName")
    private final String tenantName = null;
    @JsonProperty("appClientName")
    private final String appClientName = null;
    @JsonProperty("tenantLogo")
    private final String tenantLogo = null;
    @JsonProperty("gatewayUrl")
    private final String gatewayUrl = null;
    @JsonProperty("tenantType")
    private final Integer tenantType = null;
    @JsonProperty("tenantCompanyName")
    private final String tenantCompanyName = null;
    @JsonProperty("customerServiceHotlineInfo")
    private final TenantHotlineInfo customerServiceHotlineInfo = null;

    public final String getAppClientName() {
        return this.appClientName;
    }

    public final TenantHotlineInfo getCustomerServiceHotlineInfo() {
        return this.customerServiceHotlineInfo;
    }

    public final String getGatewayUrl() {
        return this.gatewayUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getTenantCompanyName() {
        return this.tenantCompanyName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMineTenantInfo)) {
            return false;
        }
        UserMineTenantInfo userMineTenantInfo = (UserMineTenantInfo) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ObjectUtils.areEqual(this.id, userMineTenantInfo.id)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantId, userMineTenantInfo.tenantId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantName, userMineTenantInfo.tenantName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.appClientName, userMineTenantInfo.appClientName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantLogo, userMineTenantInfo.tenantLogo)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.gatewayUrl, userMineTenantInfo.gatewayUrl)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantType, userMineTenantInfo.tenantType)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantCompanyName, userMineTenantInfo.tenantCompanyName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.customerServiceHotlineInfo, userMineTenantInfo.customerServiceHotlineInfo)) {
            return false;
        }
        return true;
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    public final String getTenantLogo() {
        return this.tenantLogo;
    }

    public final String getTenantName() {
        return this.tenantName;
    }

    @Override
    public final int hashCode() {
        Long l = this.id;
        // i stays 0 when the hotline info is null, the same rule that maps every other null field
        // to 0.
        int i = 0;
        // With every field null, each step adds 0 before multiplying by 31, so the final hash is
        // 0.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.tenantId;
        int inlineJ = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.tenantName;
        int inlineJ2 = (inlineJ + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.appClientName;
        int inlineJ3 = (inlineJ2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.tenantLogo;
        int inlineJ4 = (inlineJ3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.gatewayUrl;
        int inlineJ5 = (inlineJ4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num = this.tenantType;
        int inlineJ6 = (inlineJ5 + (num == null ? 0 : num.hashCode())) * 31;
        String str6 = this.tenantCompanyName;
        int inlineJ7 = (inlineJ6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        TenantHotlineInfo tenantHotlineInfo = this.customerServiceHotlineInfo;
        if (tenantHotlineInfo != null) {
            i = tenantHotlineInfo.hashCode();
        }
        return inlineJ7 + i;
    }

    public final Integer getTenantType() {
        return this.tenantType;
    }

    @Override
    public final String toString() {
        Long l = this.id;
        String str = this.tenantId;
        String str2 = this.tenantName;
        String str3 = this.appClientName;
        String str4 = this.tenantLogo;
        String str5 = this.gatewayUrl;
        Integer num = this.tenantType;
        String str6 = this.tenantCompanyName;
        TenantHotlineInfo tenantHotlineInfo = this.customerServiceHotlineInfo;
        // The printed label is UserMineTenantInfoResp, which differs from this class's name.
        StringBuilder sb = StringHelper.startBuilder("UserMineTenantInfoResp(id=", l, ", tenantId=", str, ", tenantName=");
        DataClassUtils.appendPairs(sb, str2, ", appClientName=", str3, ", tenantLogo=");
        DataClassUtils.appendPairs(sb, str4, ", gatewayUrl=", str5, ", tenantType=");
        // tenantType and the last two fields are appended directly, so null values print as the
        // text null.
        sb.append(num);
        sb.append(", tenantCompanyName=");
        sb.append(str6);
        sb.append(", customerServiceHotlineInfo=");
        sb.append(tenantHotlineInfo);
        sb.append(")");
        return sb.toString();
    }
}
