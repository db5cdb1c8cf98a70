/*
 * Rewrites a request that carries a cache URL override into a plain GET to that URL with the
 * override cleared, for GET, QUERY or POST methods; any other method, or no override, returns the
 * request unchanged.
 */
package unnamed;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class CacheRequests {
    public static final Request normalizeCacheRequest(Request request) {
        String method;
        HttpUrl cacheUrlOverride = request.cacheUrlOverride();
        if (cacheUrlOverride != null) {
            method = request.method();
            // getClass throws NullPointerException here if the method is null, before any
            // comparison.
            method.getClass();
            if (method.equals("GET")) {
                request = request.newBuilder().get().url(cacheUrlOverride).cacheUrlOverride(null).build();
            } else if (method.equals("QUERY")) {
                request = request.newBuilder().get().url(cacheUrlOverride).cacheUrlOverride(null).build();
            } else if (ObjectUtils.areEqual(request.method(), "POST")) {
                request = request.newBuilder().get().url(cacheUrlOverride).cacheUrlOverride(null).build();
            }
        }
        return request;
    }
}
