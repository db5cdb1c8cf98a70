// Stand-in for the ad SDK's bundled Volley: one HTTP request, its settings and how its answer is handed on.
package com.obbezo.volley;

import java.util.HashMap;
import java.util.Map;

public abstract class Request<T> implements Comparable<Request<T>> {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final String url;
    private final int method;
    private final Response.ErrorListener errorListener;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1f);
    private boolean shouldCache = true;
    private boolean shouldRetryServerErrors;

    public Request(String url, int method, Response.ErrorListener errorListener) {
        this.url = url;
        this.method = method;
        this.errorListener = errorListener;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public boolean shouldCache() {
        return shouldCache;
    }

    public void setShouldRetryServerErrors(boolean retry) {
        this.shouldRetryServerErrors = retry;
    }

    public boolean shouldRetryServerErrors() {
        return shouldRetryServerErrors;
    }

    /**
     * This stub returns a new mutable map, whereas Volley returns an immutable empty map by
     * default.
     */
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public byte[] getBody() {
        return null;
    }

    public String getContentType() {
        return "application/octet-stream";
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /**
     * This stub always returns 0, so requests have no order, whereas Volley orders them by
     * priority and then by sequence number.
     */
    @Override
    public int compareTo(Request<T> other) {
        return 0;
    }
}
