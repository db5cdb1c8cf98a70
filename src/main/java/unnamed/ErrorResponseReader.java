/*
 * Wraps an HttpURLConnection to produce a readable failure message. getErrorBody returns null for
 * any 2xx status. Otherwise it returns a line naming the URL and status code, followed by the text
 * of the error stream. close disconnects the connection, so call it after getErrorBody.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ErrorResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public ErrorResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String getErrorBody() {
        boolean succeeded = false;
        try {
            // Integer division groups the status codes: 204 / 100 == 2 counts as success, 404 /
            // 100 == 4 does not. If reading the code throws, the response is treated as a failure.
            succeeded = connection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
        }
        if (succeeded) {
            return null;
        }
        StringBuilder errorMsg = new StringBuilder();
        try {
            // getResponseCode is called again here. If it throws, the catch below returns that
            // exception's message instead of a body.
            errorMsg.append("Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n");
            BufferedReader error = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            try {
                StringBuilder logBuilder = new StringBuilder();
                while (true) {
                    String line = error.readLine();
                    if (line != null) {
                        logBuilder.append(line);
                        // readLine strips line terminators, so a '\n' is added back after each
                        // line.
                        logBuilder.append('\n');
                    } else {
                        errorMsg.append(logBuilder.toString());
                        return errorMsg.toString();
                    }
                }
            } finally {
                try {
                    // Errors from close are swallowed, so they cannot replace the message already
                    // being returned.
                    error.close();
                } catch (Exception ignored) {
                }
            }
        } catch (IOException e) {
            LottieLog.warnOnceWithThrowable("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
