/*
 * Opens a GET connection to a URL and wraps the connected HttpURLConnection in an
 * ErrorResponseReader.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnectionOpener {
    public final ErrorResponseReader openGet(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        // IOException from connecting propagates to the caller.
        httpURLConnection.connect();
        return new ErrorResponseReader(httpURLConnection);
    }
}
