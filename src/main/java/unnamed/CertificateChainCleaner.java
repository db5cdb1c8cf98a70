/*
 * Adapts Android's X509TrustManagerExtensions to OkHttp's chain-cleaner role. The presented chain
 * goes to checkServerTrusted together with the hostname, and the chain the platform returns
 * becomes the cleaned result. A validation failure surfaces as SSLPeerUnverifiedException. Two
 * cleaners are equal only when they wrap the very same trust manager object, which matches the
 * identity-based hashCode.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
   public final X509TrustManager trustManager;
   public final X509TrustManagerExtensions extensions;

   public CertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
      super();
      // Fails fast with a NullPointerException when no trust manager is given.
      trustManager.getClass();
      this.trustManager = trustManager;
      this.extensions = extensions;
   }

   @Override
   public final List clean(List chain, String hostname) {
      X509Certificate[] certificates = (X509Certificate[])chain.toArray(new X509Certificate[0]);

      List<X509Certificate> trusted;
      try {
         // The auth type passed to the platform check is fixed to RSA for every call.
         trusted = this.extensions.checkServerTrusted(certificates, "RSA", hostname);
      } catch (CertificateException e) {
         // Callers see a peer-unverified failure, with the original CertificateException as its
         // cause. sneakyThrow lets this checked exception leave a method that declares none.
         SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
         exception.initCause(e);
         throw sneakyThrow(exception);
      }

      trusted.getClass();
      return trusted;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof CertificateChainCleaner && ((CertificateChainCleaner)other).trustManager == this.trustManager) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Uses the identity hash of the trust manager, which fits equals comparing it by reference.
      return System.identityHashCode(this.trustManager);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
