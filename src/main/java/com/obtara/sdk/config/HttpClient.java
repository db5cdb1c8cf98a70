/*
 * Runs one HTTP GET per call on ThreadPool and answers exactly once through ResponseCallback on
 * that pool thread, not the caller's. A 2xx status gives the code and the whole body with a null
 * error. Any other status gives the code, null data and a RequestError built from the status
 * message. An exception gives code -1 with its message. The connection is disconnected in every
 * case by the finally block.
 */
package com.obtara.sdk.config;

import com.obtara.sdk.encoded.RequestError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** GET requests of the config module, run on its pool; the callback gets the status and body, or an error. */
public final class HttpClient {
    public interface ResponseCallback {
        void onResponse(int code, byte[] data, RequestError error);
    }

    /**
     * Applied to both the connect and the read phase, so a stalled request gives up after 10
     * seconds in either phase.
     */
    private static final int TIMEOUT_MS = 10_000;

    private HttpClient() {
    }

    public static void get(String url, Map<String, String> headers, ResponseCallback callback) {
        ThreadPool.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                int code = connection.getResponseCode();
                // For example, 304 or 404 counts as failure here and its body is not read.
                if (code < 200 || code >= 300) {
                    callback.onResponse(code, null, new RequestError(code, connection.getResponseMessage()));
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int n;
                    // read returns -1 at end of stream; every byte read is copied into the output
                    // buffer.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                callback.onResponse(code, out.toByteArray(), null);
            } catch (Exception e) {
                // A null exception message becomes the text "null" through String.valueOf.
                callback.onResponse(-1, null, new RequestError(-1, String.valueOf(e.getMessage())));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
