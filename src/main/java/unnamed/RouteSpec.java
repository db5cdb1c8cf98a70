package unnamed;

import java.util.Map;

/**
 * A route to open with its string extras and its long extras, as MultiKindHelper.openRoute puts
 * them into the request.
 */
public final class RouteSpec {
    public final String path;
    public final Map<String, String> stringParams;
    public final Map<String, Object> longParams;

    public RouteSpec(String path, Map stringParams, Map longParams) {
        this.path = path;
        this.stringParams = stringParams;
        this.longParams = longParams;
    }
}
