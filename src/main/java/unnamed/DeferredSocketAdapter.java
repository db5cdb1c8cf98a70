/*
 * Wraps a socket-adapter factory and creates the real adapter lazily from the first socket the
 * factory supports, then forwards protocol queries and TLS setup to that cached adapter, or does
 * nothing when none exists.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DeferredSocketAdapter implements SocketAdapter {
   public SocketAdapter delegate;
   public final SslSocketAdapter factory;

   public DeferredSocketAdapter(SslSocketAdapter factory) {
      this.factory = factory;
   }

   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      // Only asks the factory; it does not create or cache the delegate.
      return this.factory.isSupported(socket);
   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
      SocketAdapter adapter = this.selectDelegate(socket);
      String protocol;
      if (adapter != null) {
         protocol = adapter.getSelectedProtocol(socket);
      } else {
         protocol = null;
      }

      return protocol;
   }

   @Override
   public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
      protocols.getClass();
      SocketAdapter adapter = this.selectDelegate(socket);
      if (adapter != null) {
         adapter.configureTlsExtensions(socket, hostname, protocols);
      }
   }

   @Override
   public final boolean isSupported() {
      // Reports support unconditionally because the real check happens per socket in
      // selectDelegate.
      return true;
   }

   /**
    * Synchronized so concurrent callers create at most one delegate; once set it is returned
    * without asking the factory again, and null means the factory rejected every socket so far.
    */
   public final synchronized SocketAdapter selectDelegate(SSLSocket socket) throws NoSuchMethodException {
      if (this.delegate == null && this.factory.isSupported(socket)) {
         this.delegate = this.factory.getSocketAdapter(socket);
      }

      return this.delegate;
   }
}
