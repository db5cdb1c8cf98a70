// Stand-in for the ad SDK's bundled Volley: runs requests over HttpURLConnection, answers on the main thread.
package com.obbezo.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike Volley, which needs start() and runs requests through its cache and network
     * dispatchers, this stub runs each request at once on a pool of two threads.
     */
    public <T> Request<T> add(Request<T> request) {
        executor.execute(() -> run(request));
        return request;
    }

    private <T> void run(Request<T> request) {
        // Every attempt reuses the same timeout and ignores backoffMultiplier, whereas Volley
        // grows the timeout on each retry.
        int attempts = request.getRetryPolicy().maxRetries + 1;
        VolleyError last = null;
        for (int i = 0; i < attempts; i++) {
            try {
                NetworkResponse raw = perform(request);
                if (raw.statusCode >= 500 && request.shouldRetryServerErrors() && i + 1 < attempts) {
                    continue;
                }
                // Volley turns a non-2xx status into an error before parsing, but here any status
                // reaches parseNetworkResponse.
                Response<T> parsed = request.parseNetworkResponse(raw);
                mainHandler.post(() -> {
                    if (parsed.error == null) {
                        request.deliverResponse(parsed.result);
                    } else {
                        request.deliverError(parsed.error);
                    }
                });
                return;
            } catch (Exception e) {
                last = new VolleyError(e);
            }
        }
        VolleyError error = last;
        mainHandler.post(() -> request.deliverError(error));
    }

    private static NetworkResponse perform(Request<?> request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        int timeout = request.getRetryPolicy().timeoutMs;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(request.shouldCache());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        if (request.getMethod() == Request.Method.POST) {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", request.getContentType());
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                if (body != null) {
                    out.write(body);
                }
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                headers.put(e.getKey(), e.getValue().get(0));
            }
        }
        connection.disconnect();
        return new NetworkResponse(status, bytes.toByteArray(), headers);
    }
}
