/*
 * Presents tenant detail and an AccountInfoProvider as one Nameable. Name and company name come
 * from the tenant detail alone, while logo and display name prefer it and fall back to the
 * provider. Status flag, summary, description and remark always come from the provider.
 */
package unnamed;

public final class MergedAccountInfo implements Nameable {

    public final AccountInfoProvider primary;
    public final UserMineScannedTenantDetail overrides;

    public MergedAccountInfo(AccountInfoProvider primary, UserMineScannedTenantDetail overrides) {
        this.primary = primary;
        this.overrides = overrides;
    }

    @Override
    public final String getName() {
        // The name reported here is the tenant detail's hotline field.
        return this.overrides.hotline;
    }

    @Override
    public final String getCompanyName() {
        return this.overrides.tenantCompanyName;
    }

    @Override
    public final Boolean getStatusFlag() {
        return this.primary.getStatusFlag();
    }

    @Override
    public final String getLogoUrl() {
        String logoUrl = this.overrides.logoUrl;

        if (logoUrl != null) {
            // A blank logo such as "  " counts as missing, so the provider's logo is used.
            if (StringUtils.isBlank(logoUrl)) {
                logoUrl = null;
            }

            if (logoUrl != null) {
                return logoUrl;
            }
        }

        return this.primary.getLogoUrl();
    }

    @Override
    public final String getDisplayName() {
        String name = this.overrides.name;
        // Only null falls back; an empty name is returned as is.
        if (name == null) {
            return this.primary.getDisplayName();
        }
        return name;
    }

    @Override
    public final String getSummary() {
        return this.primary.getSummary();
    }

    @Override
    public final String getDescription() {
        return this.primary.getDescription();
    }

    @Override
    public final String getRemark() {
        return this.primary.getRemark();
    }
}
