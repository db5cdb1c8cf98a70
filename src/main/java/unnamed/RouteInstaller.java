package unnamed;

/**
 * A module's generated registry: installs the module's routes and capabilities.
 */
public interface RouteInstaller {

    void install(RouteTarget registry);
}
