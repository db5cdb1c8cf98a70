// Stand-in for the ad SDK's base request: a Volley request that sends the SDK's user agent.
package com.obbezo.sdk.common.network;

import com.obbezo.volley.Request;
import com.obbezo.volley.Response;

import java.util.Map;

public abstract class SigmobRequest<T> extends Request<T> {
    public SigmobRequest(String url, int method, Response.ErrorListener errorListener) {
        super(url, method, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        headers.put("User-Agent", String.valueOf(System.getProperty("http.agent")));
        return headers;
    }
}
