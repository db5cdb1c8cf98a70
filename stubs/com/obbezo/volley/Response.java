// Stand-in for the ad SDK's bundled Volley: a parsed response, its value or its error.
package com.obbezo.volley;

public class Response<T> {
    public final T result;
    public final Object cacheEntry;
    public final VolleyError error;

    private Response(T result, Object cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Object cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, null, error);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
