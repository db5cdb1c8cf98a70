package unnamed;

/**
 * A tenant of the signed-in center user as the cached tenant list holds it: the account the mine
 * page's tenant cards and tenant detail read.
 */
public final class TenantAccount implements Nameable {
    public final CenterOverview overview;

    public TenantAccount(CenterOverview overview) {
        this.overview = overview;
    }

    @Override
    public String getTenantId() {
        return overview.getCenterSubject();
    }

    @Override
    public String getStoreId() {
        return overview.getStoreId();
    }

    @Override
    public String getName() {
        return overview.getName();
    }

    @Override
    public String getDisplayName() {
        return overview.getAppClientName();
    }

    @Override
    public String getLogoUrl() {
        return overview.getTenantLogo();
    }

    @Override
    public String getAddress() {
        return overview.getShopAddress();
    }

    @Override
    public String getCompanyName() {
        return overview.getTenantCompanyName();
    }

    @Override
    public String getRemark() {
        return overview.getTenantRemark();
    }

    @Override
    public Boolean getStatusFlag() {
        return overview.isActive();
    }
}
