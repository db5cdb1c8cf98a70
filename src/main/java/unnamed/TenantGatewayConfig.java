package unnamed;

/** The current tenant's gateway: its id and the base URL (the tenant's gateway value) requests are moved onto. */
public final class TenantGatewayConfig {
    public final String tenantId;
    public final String baseUrl;

    public TenantGatewayConfig(String tenantId, String baseUrl) {
        this.tenantId = tenantId;
        this.baseUrl = baseUrl;
    }
}
