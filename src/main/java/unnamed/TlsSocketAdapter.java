package unnamed;

/**
 * The socket adapter an SslSocketAdapter hands out for a socket it supports.
 */
public interface TlsSocketAdapter extends SocketAdapter {
}
