/*
 * Immutable record of a tenant and store: gateway URL, display name, logo, type, company name and
 * a nested detail. Equality, hash and text cover all eight fields.
 */
package unnamed;

import com.google.gson.Gson;

public final class UserMineTenantQrCode {

    /**
     * Created once when the class loads and shared by all users.
     */
    public static final Gson GSON = new Gson();

    public final String tenantId;
    public final String storeId;
    public final String gatewayUrl;
    public final String tenantName;
    public final String tenantLogo;
    public final Integer tenantType;
    public final String tenantCompanyName;
    public final UserMineScannedTenantDetail tenantDetail;

    public UserMineTenantQrCode(
        String tenantId, String storeId, String gatewayUrl, String tenantName,
        String tenantLogo, Integer tenantType, String tenantCompanyName,
        UserMineScannedTenantDetail tenantDetail
    ) {
        this.tenantId = tenantId;
        this.storeId = storeId;
        this.gatewayUrl = gatewayUrl;
        this.tenantName = tenantName;
        this.tenantLogo = tenantLogo;
        this.tenantType = tenantType;
        this.tenantCompanyName = tenantCompanyName;
        this.tenantDetail = tenantDetail;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserMineTenantQrCode)) return false;
        UserMineTenantQrCode that = (UserMineTenantQrCode) o;
        // TenantId, storeId, gatewayUrl and tenantName call equals directly, so they are required.
        // The last four fields may be null and compare null-safely.
        return tenantId.equals(that.tenantId) && storeId.equals(that.storeId) &&
            gatewayUrl.equals(that.gatewayUrl) && tenantName.equals(that.tenantName) &&
            ObjectUtils.equalsNullSafe(tenantLogo, that.tenantLogo) &&
            ObjectUtils.equalsNullSafe(tenantType, that.tenantType) &&
            ObjectUtils.equalsNullSafe(tenantCompanyName, that.tenantCompanyName) &&
            ObjectUtils.equalsNullSafe(tenantDetail, that.tenantDetail);
    }

    @Override
    public final int hashCode() {
        int result = HashSupport.combine(HashSupport.combine(HashSupport.combine(tenantId.hashCode() * 31, 31, storeId), 31, gatewayUrl), 31, tenantName);
        // Nullable fields add 0 when null. With all four null, the value built from the required
        // fields is just multiplied by 31 three times.
        result = (result + (tenantLogo == null ? 0 : tenantLogo.hashCode())) * 31;
        result = (result + (tenantType == null ? 0 : tenantType.hashCode())) * 31;
        result = (result + (tenantCompanyName == null ? 0 : tenantCompanyName.hashCode())) * 31;
        return result + (tenantDetail == null ? 0 : tenantDetail.hashCode());
    }

    @Override
    public final String toString() {
        // A null optional field is printed as the text null.
        StringBuilder sb = new StringBuilder("UserMineTenantQrCode(tenantId=").append(tenantId);
        sb.append(", storeId=").append(storeId);
        sb.append(", gatewayUrl=").append(gatewayUrl);
        sb.append(", tenantName=").append(tenantName);
        sb.append(", tenantLogo=").append(tenantLogo);
        sb.append(", tenantType=").append(tenantType);
        sb.append(", tenantCompanyName=").append(tenantCompanyName);
        sb.append(", tenantDetail=").append(tenantDetail);
        sb.append(")");
        return sb.toString();
    }
}
