package unnamed;

/**
 * The tenant session capability: present (registered as "tenant.capability.default") when the
 * app serves tenants; callers look it up through AsterManager.getCapability.
 */
public interface SessionManager extends AppInitializer {
    /**
     * The listener hears of every change of the signed-in user until the handle unregisters it.
     */
    SessionUnregister register(SessionListener listener);
}
