/*
 * Immutable description of a web request: url, method, headers, whether it targets the main frame,
 * and a Placement mode. Equality and hashing cover all five fields.
 */
package unnamed;

import java.util.Map;

/**
 * 请求参数
 */
public final class WebAuthRequest {

    /**
     * Required: the constructor throws NullPointerException when it is null, and equals compares
     * it by identity.
     */
    public final Placement authMode;

    /**
     * Compared with Map.equals, so two maps with the same entries match regardless of insertion
     * order.
     */
    public final Map headers;

    public final boolean isMainFrame;

    public final String method;

    public final String url;

    /**
     * Only authMode is null-checked. url, method and headers are stored as given, but equals and
     * hashCode call methods on them, so they must be non-null.
     */
    public WebAuthRequest(String url, String method, Map headers, boolean isMainFrame, Placement authMode) {
        authMode.getClass();
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.isMainFrame = isMainFrame;
        this.authMode = authMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebAuthRequest)) {
            return false;
        }
        WebAuthRequest webAuthRequest = (WebAuthRequest) obj;
        if (!this.url.equals(webAuthRequest.url)) {
            return false;
        }
        if (!this.method.equals(webAuthRequest.method)) {
            return false;
        }
        if (!this.headers.equals(webAuthRequest.headers)) {
            return false;
        }
        if (this.isMainFrame != webAuthRequest.isMainFrame) {
            return false;
        }
        if (this.authMode != webAuthRequest.authMode) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds url, method, headers and isMainFrame with a 31 multiplier, then adds the authMode
        // hash last with no further multiply.
        int iHashMix = HashUtils.mixBoolean((this.headers.hashCode() + TextUtils2.hashMix(this.url.hashCode() * 31, 31, this.method)) * 31, 31, this.isMainFrame);
        return this.authMode.hashCode() + iHashMix;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WebAuthRequest(url=");
        sb.append(this.url);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(", headers=");
        sb.append(this.headers);
        sb.append(", isMainFrame=");
        sb.append(this.isMainFrame);
        sb.append(", authMode=");
        sb.append(this.authMode);
        sb.append(")");
        return sb.toString();
    }
}
