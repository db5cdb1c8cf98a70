/*
 * Response model for tenant details, mapped to JSON keys by @JsonName: identifiers, names,
 * credential and hotline sub-objects, domain, status, company name, logo, type and app client
 * name. Nine fields have getters; tenantShortName, credentialInfo and status have none but still
 * take part in equals, hashCode and toString, which all walk the twelve fields in declaration
 * order.
 */
package unnamed;

public final class TenantDetailResp {
    /**
     * Every field is final and initialized to null, and nothing in this class assigns another
     * value, so any non-null value a getter returns was put there from outside the constructor.
     */
    @JsonName("id")
    private final Long id = null;
    @JsonName("tenantId")
    private final Long tenantId = null;
    @JsonName("tenantName")
    private final String tenantName = null;
    @JsonName("tenantShortName")
    private final String tenantShortName = null;
    @JsonName("credentialInfo")
    private final CredentialInfo credentialInfo = null;
    @JsonName("customerServiceHotlineInfo")
    private final TenantHotlineInfo customerServiceHotlineInfo = null;
    @JsonName("domain")
    private final String domain = null;
    /**
     * status and tenantType are boxed Integers, so absent values stay null rather than 0.
     */
    @JsonName("status")
    private final Integer status = null;
    @JsonName("tenantCompanyName")
    private final String tenantCompanyName = null;
    @JsonName("tenantLogo")
    private final String tenantLogo = null;
    @JsonName("tenantType")
    private final Integer tenantType = null;
    @JsonName("appClientName")
    private final String appClientName = null;

    /**
     * Getters return the stored boxed values unchanged, so callers must handle null for every one
     * of them.
     */
    public final Long getId() {
        return this.id;
    }

    public final Long getTenantId() {
        return this.tenantId;
    }

    public final String getTenantCompanyName() {
        return this.tenantCompanyName;
    }

    public final String getTenantLogo() {
        return this.tenantLogo;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getTenantName() {
        return this.tenantName;
    }

    public final Integer getTenantType() {
        return this.tenantType;
    }

    public final String getAppClientName() {
        return this.appClientName;
    }

    public final TenantHotlineInfo getCustomerServiceHotlineInfo() {
        return this.customerServiceHotlineInfo;
    }

    /**
     * Covers exactly the fields equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        // Standard 31-multiplier chain with null counted as 0: all-null fields hash to 0, and id
        // is multiplied by 31 eleven times, so for id 5 alone the result is 5*31^11 wrapped to 32
        // bits.
        int afterId = (this.id == null ? 0 : this.id.hashCode()) * 31;
        Long tenantId = this.tenantId;
        int afterTenantId = 31 * (afterId + (tenantId == null ? 0 : tenantId.hashCode()));
        String tenantName = this.tenantName;
        int afterTenantName = 31 * (afterTenantId + (tenantName == null ? 0 : tenantName.hashCode()));
        String tenantShortName = this.tenantShortName;
        int afterTenantShortName = 31 * (afterTenantName + (tenantShortName == null ? 0 : tenantShortName.hashCode()));
        CredentialInfo credentialInfo = this.credentialInfo;
        int afterCredentialInfo = (afterTenantShortName + (credentialInfo == null ? 0 : credentialInfo.hashCode())) * 31;
        TenantHotlineInfo customerServiceHotlineInfo = this.customerServiceHotlineInfo;
        int afterHotlineInfo = 31 * (afterCredentialInfo + (customerServiceHotlineInfo == null ? 0 : customerServiceHotlineInfo.hashCode()));
        String domain = this.domain;
        int afterDomain = 31 * (afterHotlineInfo + (domain == null ? 0 : domain.hashCode()));
        Integer status = this.status;
        int afterStatus = (afterDomain + (status == null ? 0 : status.hashCode())) * 31;
        String tenantCompanyName = this.tenantCompanyName;
        // This line folds two steps: tenantCompanyName is added and multiplied by 31, then
        // tenantLogo is added and the sum multiplied again.
        int afterTenantLogo = ((31 * (afterStatus + (tenantCompanyName == null ? 0 : tenantCompanyName.hashCode()))) + (this.tenantLogo == null ? 0 : this.tenantLogo.hashCode())) * 31;
        Integer tenantType = this.tenantType;
        int afterTenantType = 31 * (afterTenantLogo + (tenantType == null ? 0 : tenantType.hashCode()));
        String appClientName = this.appClientName;
        // appClientName is added without a final multiply, so an object whose only non-null field
        // is appClientName "a" hashes to 97.
        return afterTenantType + (appClientName != null ? appClientName.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this is an exact type check, and null is rejected because null
        // instanceof is false.
        if (!(other instanceof TenantDetailResp)) {
            return false;
        }
        TenantDetailResp tenantDetailResp = (TenantDetailResp) other;
        // Fields are compared one by one through ObjectUtils.areEqual in declaration order, and
        // the first mismatch returns false without checking the rest.
        if (!ObjectUtils.areEqual(this.id, tenantDetailResp.id)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantId, tenantDetailResp.tenantId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantName, tenantDetailResp.tenantName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantShortName, tenantDetailResp.tenantShortName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.credentialInfo, tenantDetailResp.credentialInfo)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.customerServiceHotlineInfo, tenantDetailResp.customerServiceHotlineInfo)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.domain, tenantDetailResp.domain)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.status, tenantDetailResp.status)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantCompanyName, tenantDetailResp.tenantCompanyName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantLogo, tenantDetailResp.tenantLogo)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantType, tenantDetailResp.tenantType)) {
            return false;
        }
        return ObjectUtils.areEqual(this.appClientName, tenantDetailResp.appClientName);
    }

    /**
     * Every field and its label reach the builder, either directly or through the helper calls
     * whose string arguments carry the next labels, the three fields without getters included.
     */
    public String toString() {
        Long id = this.id;
        Long tenantId = this.tenantId;
        String tenantName = this.tenantName;
        String tenantShortName = this.tenantShortName;
        CredentialInfo credentialInfo = this.credentialInfo;
        TenantHotlineInfo customerServiceHotlineInfo = this.customerServiceHotlineInfo;
        String domain = this.domain;
        Integer status = this.status;
        String tenantCompanyName = this.tenantCompanyName;
        String tenantLogo = this.tenantLogo;
        Integer tenantType = this.tenantType;
        String appClientName = this.appClientName;
        StringBuilder sb = new StringBuilder();
        sb.append("TenantDetailResp(id=");
        sb.append(id);
        sb.append(", tenantId=");
        sb.append(tenantId);
        sb.append(", tenantName=");
        LogStringHelper.appendFourStrings(sb, tenantName, ", tenantShortName=", tenantShortName, ", credentialInfo=");
        sb.append(credentialInfo);
        sb.append(", customerServiceHotlineInfo=");
        sb.append(customerServiceHotlineInfo);
        sb.append(", domain=");
        StringBuilderUtils.appendObjectPair(sb, domain, ", status=", status, ", tenantCompanyName=");
        LogStringHelper.appendFourStrings(sb, tenantCompanyName, ", tenantLogo=", tenantLogo, ", tenantType=");
        sb.append(tenantType);
        sb.append(", appClientName=");
        sb.append(appClientName);
        sb.append(")");
        return sb.toString();
    }
}
