/*
 * Runnable that performs one blocking HTTP POST when run and then reports once through the bridge
 * callback, with the constructor only storing its arguments. run() opens the connection, applies
 * the timeout and headers, writes the whole body, and reads the response only for status 200. Two
 * labelled blocks route each outcome to its own disconnect-and-report code, and an unexpected
 * throwable still disconnects and reports before it is rethrown.
 */
package unnamed;

import com.bytertc.volcbaselog.VolcBaseLogBridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Sends a POST and reports through VolcBaseLogBridge.callback1 under callbackId. On HTTP 200 it
 * passes the status and the body text; otherwise it passes the status, or -1 when none was
 * received or the body could not be read, with a null body.
 */
public final class HttpPostTask implements Runnable {
    public final String url;
    /**
     * Applied as both the connect timeout and the read timeout, so each blocking read may wait
     * this long.
     */
    public final int timeoutMillis;
    /**
     * Every key and value must be a String; any other type fails the cast in run() and ends in the
     * -1 report plus a rethrow.
     */
    public final Map headers;
    public final byte[] body;
    public final int callbackId;

    public HttpPostTask(String url, int timeoutMillis, Map headers, byte[] body, int callbackId) {
        this.url = url;
        this.timeoutMillis = timeoutMillis;
        this.headers = headers;
        this.body = body;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        try {
            String url = this.url;
            int timeoutMillis = this.timeoutMillis;
            Map headers = this.headers;
            byte[] body = this.body;
            int callbackId = this.callbackId;
            HashMap bridgeMap = VolcBaseLogBridge.a;
            // Stays -1 until a 200 is seen, so -1 in a failure report means no usable response
            // arrived.
            int statusCode = -1;
            HttpURLConnection connection = null;
            // Normal completion of responseOk, after a non-200 code or the break after success,
            // leads to the disconnect and report just below it; break ioFailed jumps past that to
            // the IOException report at the end.
            ioFailed: {
                int responseCode;
                responseOk: {
                    try {
                        int savedStatus = 0;
                        try {
                            connection = null;
                            // savedStatus mirrors statusCode so the IOException handler can
                            // restore whether 200 had already been reached.
                            savedStatus = statusCode;
                            connection = (HttpURLConnection) new URL(url).openConnection();
                            connection.setRequestMethod("POST");
                            connection.setConnectTimeout(timeoutMillis);
                            connection.setReadTimeout(timeoutMillis);
                            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                            }
                            connection.setDoOutput(true);
                            OutputStream outputStream = connection.getOutputStream();
                            try {
                                outputStream.write(body);
                                outputStream.flush();
                            } catch (Throwable writeError) {
                                savedStatus = statusCode;
                                Throwable primary = writeError;
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable suppressed) {
                                        savedStatus = statusCode;
                                        primary.addSuppressed(suppressed);
                                    }
                                }
                                throw primary;
                            }
                            outputStream.close();
                            // Any status but 200, including other 2xx codes, skips the body read
                            // and is reported as it is after the disconnect.
                            responseCode = connection.getResponseCode();
                            if (responseCode == 200) {
                                statusCode = responseCode;
                                savedStatus = responseCode;
                                StringWriter writer = new StringWriter();
                                InputStream inputStream = connection.getInputStream();
                                // Decodes with the platform default charset, since no charset is
                                // given.
                                InputStreamReader reader = new InputStreamReader(inputStream);
                                // Reads the body to end of stream in 4096-char chunks.
                                char[] bs = new char[4096];
                                while (true) {
                                    int read = reader.read(bs);
                                    if (read != -1) {
                                        writer.write(bs, 0, read);
                                        continue;
                                    }
                                    VolcBaseLogBridge.a("http post url " + url + " success, response msg : " + writer);
                                    VolcBaseLogBridge.callback1(callbackId, responseCode, writer.toString());
                                    break responseOk;
                                }
                            }
                        } catch (IOException ioe) {
                            // savedStatus is 200 only when the failure hit while reading a 200
                            // body; the final report turns that into -1 because no body was
                            // delivered.
                            statusCode = savedStatus;
                            ioe.printStackTrace();
                            VolcBaseLogBridge.a(ioe.toString());
                            break ioFailed;
                        }
                    } catch (Throwable t) {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        // Skipped once 200 was reached, so an unchecked error after that point,
                        // including one thrown from the success callback, gets no null report.
                        if (statusCode != 200) {
                            VolcBaseLogBridge.callback1(callbackId, statusCode, null);
                        }
                        throw t;
                    }
                }
                connection.disconnect();
                if (responseCode != 200) {
                    VolcBaseLogBridge.callback1(callbackId, responseCode, null);
                    return;
                }
                return;
            }
            if (connection != null) {
                connection.disconnect();
            }
            VolcBaseLogBridge.callback1(callbackId, statusCode == 200 ? -1 : statusCode, null);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave run() unwrapped; the
     * RuntimeException return type only allows writing throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
