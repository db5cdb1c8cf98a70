package unnamed;

/**
 * What a module's generated registry installs its routes and capabilities into.
 */
public interface RouteTarget {
}
