package unnamed;

/**
 * The tenant session capability: present (registered as "tenant.capability.default") when the
 * app serves tenants; callers look it up through AsterManager.getCapability.
 */
public interface SessionManager extends AppInitializer {
}
