/*
 * Holds a shared regex for lowercase paths of two or more segments, each segment starting with a
 * letter. "/user/mine_2" matches; "/user" does not.
 */
package unnamed;

public abstract class RoutePattern {
    public static final HtmlBreakPattern pathPattern = new HtmlBreakPattern("^/[a-z][a-z0-9_]*(/[a-z][a-z0-9_]*)+$");
}
