/*
 * Sends a bodiless POST through the shared common request queue and reports only success or
 * failure to an optional listener, passing it no response data. Retry and caching behaviour is
 * fixed in the constructor, and send enqueues the request.
 */
package com.velrilio.sdk.common;

import com.obbezo.sdk.common.network.Networking;
import com.obbezo.sdk.common.network.SigmobRequest;
import com.obbezo.volley.DefaultRetryPolicy;
import com.obbezo.volley.NetworkResponse;
import com.obbezo.volley.Response;
import com.obbezo.volley.VolleyError;

import java.util.Map;

public class CommonRequest extends SigmobRequest<NetworkResponse> {

    public final RequestListener listener;

    public CommonRequest(String url) {
        this(url, null);
    }

    public CommonRequest(String url, RequestListener listener) {
        super(url, Method.POST, null);
        this.listener = listener;

        /*重试*/
        setShouldRetryServerErrors(true);
        // 5000 ms timeout, zero retries and a zero backoff multiplier, so each request is tried
        // once.
        setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 0));
        setShouldCache(false);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            listener.onErrorResponse(error);
        }
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        try {
            // The body is decoded with the platform default charset; any exception here is
            // swallowed, and onSuccess is then skipped.
            String jsonString = new String(response.data);
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Exception ignored) {
        }
    }

    public String getContentType() {
        return "application/json";
    }

    public Map<String, String> getRequestHeaders() {
        return super.getHeaders();
    }

    @Override
    public byte[] getBody() {

        return null;
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Passes the raw response through with no cache entry.
        return Response.success(response, null);
    }

    public void send() {
        Networking.getCommonRequestQueue().add(this);

    }

    public interface RequestListener {

        void onSuccess();

        void onErrorResponse(VolleyError error);
    }

}
