package unnamed;

import java.util.Map;

/**
 * A request a web page makes: method, url, headers and the ad placement it belongs to.
 */
public final class WebRequest {
    public final String method;
    public final String url;
    public final Map headers;
    public final Placement placement;

    public WebRequest(String method, String url, Map headers, Placement placement) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.placement = placement;
    }
}
