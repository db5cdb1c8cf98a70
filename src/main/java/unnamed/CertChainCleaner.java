/*
 * Rebuilds a presented certificate chain into a path from the leaf to a trusted root, as an OkHttp
 * chain cleaner. clean starts from the first certificate and, round by round, looks for a trusted
 * root that signed the current top certificate. Failing that, it takes another presented
 * certificate that signed it and removes it from the queue. signedBy checks that the issuer and
 * subject match, the CA path-length constraint and the signature itself.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
   public final okhttp3.internal.tls.TrustRootIndex trustRootFinder;

   public CertChainCleaner(okhttp3.internal.tls.TrustRootIndex trustRootFinder) {
      super();
      this.trustRootFinder = trustRootFinder;
   }

   /**
    * chainLength is the number of intermediates already between the leaf and other.
    * getBasicConstraints gives -1 for a non-CA and the allowed path length otherwise, so a non-CA
    * never passes, and a CA with path length 0 only passes for the leaf's direct issuer.
    */
   public static boolean signedBy(X509Certificate certificate, X509Certificate other, int chainLength) {
      if (ObjectUtils.areEqual(certificate.getIssuerDN(), other.getSubjectDN()) && other.getBasicConstraints() >= chainLength) {
         try {
            certificate.verify(other.getPublicKey());
            return true;
         } catch (GeneralSecurityException e) {
            return false;
         }
      }
      return false;
   }

   @Override
   public final List clean(List chain, String hostname) {
      try {
         ArrayDeque queue = new ArrayDeque<>(chain);
         ArrayList result = new ArrayList<>();
         result.add(queue.removeFirst());
         boolean foundTrustedCertificate = false;

         // At most nine rounds run; each one adds a certificate or returns, so a longer path ends
         // in the chain-too-long error.
         for (int c = 0; c < 9; c++) {
            X509Certificate toplevelCert = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootFinder.findByIssuerAndSignature(toplevelCert);
            if (trustedCert == null) {
               Iterator iterator = queue.iterator();
               X509Certificate signingCert;
               do {
                  if (!iterator.hasNext()) {
                     if (!foundTrustedCertificate) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toplevelCert);
                     }
                     return result;
                  }
                  signingCert = (X509Certificate) iterator.next();
               } while (!signedBy(toplevelCert, signingCert, result.size() - 1));
               iterator.remove();
               result.add(signingCert);
            } else {
               // The trusted root is appended unless the path is just the leaf and the leaf is
               // that root, so the root is not listed twice.
               if (result.size() > 1 || !toplevelCert.equals(trustedCert)) {
                  result.add(trustedCert);
               }

               // A self-signed trusted root ends the path; otherwise the loop goes on to find who
               // signed this trusted certificate.
               if (signedBy(trustedCert, trustedCert, result.size() - 2)) {
                  return result;
               }

               foundTrustedCertificate = true;
            }
         }

         throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      return other instanceof CertChainCleaner && ObjectUtils.areEqual(((CertChainCleaner)other).trustRootFinder, this.trustRootFinder);
   }

   @Override
   public int hashCode() {
      return this.trustRootFinder.hashCode();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
