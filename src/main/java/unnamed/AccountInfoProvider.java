package unnamed;

/**
 * The center user's account in a tenant, as the home identity, the mine page's store and tenant
 * cards and the tenant detail read it. An account answers null for what it does not carry: the
 * session's current tenant only knows its tenant and store ids.
 */
public interface AccountInfoProvider {
    default String getTenantId() {
        return null;
    }

    default String getStoreId() {
        return null;
    }

    default String getName() {
        return null;
    }

    default String getLogoUrl() {
        return null;
    }

    default String getAddress() {
        return null;
    }

    default String getIntro() {
        return null;
    }

    default Boolean isDefault() {
        return null;
    }

    default String getKey() {
        return null;
    }

    default Boolean isPreferred() {
        return null;
    }

    default String getCompanyName() {
        return null;
    }

    default Boolean getStatusFlag() {
        return null;
    }

    default String getDisplayName() {
        return null;
    }

    default String getSummary() {
        return null;
    }

    default String getDescription() {
        return null;
    }

    default String getRemark() {
        return null;
    }
}
