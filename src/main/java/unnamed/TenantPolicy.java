/*
 * Lists three tenant policies: FROM_SOURCE, ALWAYS_CENTER and ALWAYS_TENANT.
 */
package unnamed;

public enum TenantPolicy {
    FROM_SOURCE,
    ALWAYS_CENTER,
    ALWAYS_TENANT,
}
