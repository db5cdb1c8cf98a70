package unnamed;

/**
 * Checks a route path against the router's path pattern ("/feature/page").
 */
public final class RoutePathValidator {
    public static final RoutePathValidator INSTANCE = new RoutePathValidator();

    private RoutePathValidator() {
    }

    public static boolean isValid(String path) {
        return RoutePattern.pathPattern.matches(path);
    }
}
