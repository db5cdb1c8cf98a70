/*
 * Wraps a connection's input stream so that closing the stream also disconnects the connection.
 * The disconnect sits in a finally block, so it still runs when closing the inner stream throws.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ConnectionClosingStream extends FilterInputStream {
   public final HttpURLConnection connection;

   public ConnectionClosingStream(InputStream inputStream, HttpURLConnection connection) {
      super(inputStream);
      this.connection = connection;
   }

   @Override
   public final void close() throws IOException {
      HttpURLConnection connection = this.connection;
      try {
         super.close();
      } finally {
         connection.disconnect();
      }
   }
}
