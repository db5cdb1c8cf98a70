// Stand-in for the ad SDK's bundled Volley: the cache entry of an answer, here its headers.
package com.obbezo.volley.toolbox;

import com.obbezo.volley.NetworkResponse;

import java.util.Map;

public final class HttpHeaderParser {
    public static Map<String, String> parseCacheHeaders(NetworkResponse response) {
        return response.headers;
    }
}
