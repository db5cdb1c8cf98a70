/*
 * JSON-mapped config entry with id, key, value, status and tenant id, all nullable and each bound
 * to the JSON field of the same name. Only configValue has a getter. equals, hashCode and toString
 * cover all five fields in the order id, configKey, configValue, status, configTenantId.
 */
package unnamed;

public final class UserSystemConfigResp {
    @JsonField("configKey")
    private String configKey;

    @JsonField("configTenantId")
    private Long configTenantId;

    @JsonField("configValue")
    private String configValue;

    @JsonField("id")
    private Long id;

    @JsonField("status")
    private Long status;

    public final String getConfigValue() {
        return this.configValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSystemConfigResp)) {
            return false;
        }
        UserSystemConfigResp userSystemConfigResp = (UserSystemConfigResp) obj;
        // Two entries are equal only when all five fields match pairwise.
        if (!ObjectUtils.equal(this.id, userSystemConfigResp.id) || !ObjectUtils.equal(this.configKey, userSystemConfigResp.configKey) || !ObjectUtils.equal(this.configValue, userSystemConfigResp.configValue) || !ObjectUtils.equal(this.status, userSystemConfigResp.status) || !ObjectUtils.equal(this.configTenantId, userSystemConfigResp.configTenantId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long l = this.id;
        // 31-multiplier chain with null counted as 0, so equal entries hash alike; e.g. only id=1
        // set gives 1 × 31^4 = 923521.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.configKey;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.configValue;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l2 = this.status;
        int hashCode4 = (hashCode3 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Long l3 = this.configTenantId;
        return hashCode4 + (l3 != null ? l3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Long l = this.id;
        String str = this.configKey;
        String str2 = this.configValue;
        Long l2 = this.status;
        Long l3 = this.configTenantId;
        // Gives e.g. UserSystemConfigResp(id=1, configKey=null, ...), because StringBuilder.append
        // prints a null field as "null".
        StringBuilder sb = new StringBuilder("UserSystemConfigResp(id=");
        sb.append(l);
        sb.append(", configKey=");
        sb.append(str);
        sb.append(", configValue=");
        sb.append(str2);
        sb.append(", status=");
        sb.append(l2);
        sb.append(", configTenantId=");
        sb.append(l3);
        sb.append(")");
        return sb.toString();
    }
}
