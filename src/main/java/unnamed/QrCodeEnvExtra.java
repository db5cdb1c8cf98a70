/*
 * Carries tenant details from a QR code environment payload: host, tenant id, name and logo, each
 * under its serialized key and possibly null. getTenantName is the one getter that changes its
 * value, URL-decoding the name as UTF-8. equals, hashCode and toString use the raw stored strings.
 */
package unnamed;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class QrCodeEnvExtra {

    @SerializedName("host")
    private String host;

    /**
     * Has no getter here and is read only by equals, hashCode and toString.
     */
    @SerializedName("tenantId")
    private String tenantId;

    @SerializedName("tenantLogo")
    private String tenantLogo;

    @SerializedName("tenantName")
    private String tenantName;

    /** Returns the URL-decoded tenant name, the raw name if decoding fails, or "" when it is missing or blank. */
    public final String getTenantName() {
        String name = this.tenantName;
        Object fallback = name;
        // fallback mirrors name and is cleared along with it when the name is blank, so a blank
        // name reaches the final empty-string return.
        if (fallback != null) {
            if (StringUtils.isBlank(name)) {
                name = null;
                fallback = null;
            }
            if (fallback != null) {
                Object obj;
                try {
                    // Any Throwable from decoding is captured as a ResultFailure and does not
                    // propagate. Example: "A%20B" decodes to "A B" and "+" becomes a space. "100%"
                    // has an incomplete escape, so decoding fails and "100%" is returned
                    // unchanged.
                    obj = URLDecoder.decode(name, StandardCharsets.UTF_8.name());
                } catch (Throwable th) {
                    obj = new ResultFailure(th);
                }
                return (String) (!(obj instanceof ResultFailure) ? obj : fallback);
            }
        }
        return "";
    }

    public final String getHost() {
        return this.host;
    }

    public final String getTenantLogo() {
        return this.tenantLogo;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrCodeEnvExtra)) {
            return false;
        }
        final QrCodeEnvExtra qrCodeEnvExtra = (QrCodeEnvExtra) other;
        // Compares raw names, so "A%20B" and "A B" are unequal even though getTenantName returns
        // the same text for both.
        return ObjectUtils.areEqual(this.tenantId, qrCodeEnvExtra.tenantId) && ObjectUtils.areEqual(this.host, qrCodeEnvExtra.host) && ObjectUtils.areEqual(this.tenantName, qrCodeEnvExtra.tenantName) && ObjectUtils.areEqual(this.tenantLogo, qrCodeEnvExtra.tenantLogo);
    }

    @Override
    public final int hashCode() {
        final String tenantId = this.tenantId;
        int hash = (tenantId == null ? 0 : tenantId.hashCode()) * 31;
        final String host = this.host;
        int hash2 = (hash + (host == null ? 0 : host.hashCode())) * 31;
        final String tenantName = this.tenantName;
        int hash3 = (hash2 + (tenantName == null ? 0 : tenantName.hashCode())) * 31;
        final String tenantLogo = this.tenantLogo;
        return hash3 + (tenantLogo != null ? tenantLogo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final String tenantId = this.tenantId;
        final String host = this.host;
        final String tenantName = this.tenantName;
        final String tenantLogo = this.tenantLogo;
        return StringHelper.appendAndBuild(StringHelper.startBuilder("QrCodeEnvExtra(tenantId=", tenantId, ", host=", host, ", tenantName="), tenantName, ", tenantLogo=", tenantLogo, ")");
    }
}
