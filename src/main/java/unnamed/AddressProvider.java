/*
 * A single hook that yields a host address and may throw SocketException.
 */
package unnamed;

import java.net.SocketException;

public interface AddressProvider {
    String getHostAddress() throws SocketException;
}
