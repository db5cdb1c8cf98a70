package unnamed

/** The tenant capability; its presence means tenants (and a current tenant) exist. */
interface TenantService
