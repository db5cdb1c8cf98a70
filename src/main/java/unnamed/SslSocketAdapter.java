/*
 * Checks whether an SSLSocket is supported and supplies a TlsSocketAdapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapter {
    boolean isSupported(SSLSocket socket);

    TlsSocketAdapter getSocketAdapter(SSLSocket socket) throws NoSuchMethodException;
}
