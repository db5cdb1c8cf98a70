package unnamed;

/**
 * The cart's backend service, built by ApiServiceFactory (ServiceLocator 0x15); no call of it is
 * made yet.
 */
public interface CartApi {
}
