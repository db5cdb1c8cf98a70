/*
 * Decides whether a TLS peer certificate covers the host name being connected to. verify rejects
 * host names with any non-ASCII character, then passes the session's first peer certificate to
 * verifyHostname; an SSLException from the session yields false. verifyHostname sends IPv6
 * literals, IPv4 literals and DNS names down separate paths, each compared against the
 * certificate's subject alternative names, which getSubjectAltNames collects by type. The only
 * state is variant, and any nonzero variant defers to DEFAULT, which uses variant 0.
 */
package unnamed

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okio.utf8Size

class CertHostnameVerifier(
    private val variant: Int,
) : HostnameVerifier {
    companion object {
        val DEFAULT = CertHostnameVerifier(0)

        /**
         * Keeps the second element of each entry whose first element equals type, skipping null
         * entries and entries with fewer than two elements. A null collection or a
         * CertificateParsingException gives an empty list, so callers treat both as no match.
         */
        fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
            return try {
                val subjectAltNames = certificate.subjectAlternativeNames ?: return emptyList()
                val matches = mutableListOf<String>()
                for (entry in subjectAltNames) {
                    if (entry != null && entry.size >= 2 && entry[0] == type) {
                        entry[1]?.let { matches.add(it as String) }
                    }
                }
                matches
            } catch (error: CertificateParsingException) {
                emptyList()
            }
        }

        private fun isIpv4Address(host: String): Boolean {
            val parts = host.split('.')
            return parts.size == 4 && parts.all { part ->
                part.isNotEmpty() && part.length <= 3 && part.all { it in '0'..'9' } && part.toInt() <= 255
            }
        }

        fun verifyHostname(hostname: String, certificate: X509Certificate): Boolean {
            val actualHost = hostname
            if (IpAddressUtils.isIpv6Address(actualHost)) {
                // Both sides are normalized, so different textual forms of the same IPv6 address
                // compare equal.
                val normalizedHost = IpAddressUtils.normalizeIpv6Address(actualHost)
                // Subject alternative name type 7: iPAddress
                val subjectAltNames = getSubjectAltNames(certificate, 7)
                if (subjectAltNames.isEmpty()) {
                    return false
                }
                return subjectAltNames.any { otherHost ->
                    normalizedHost == IpAddressUtils.normalizeIpv6Address(otherHost)
                }
            }
            if (isIpv4Address(actualHost)) {
                // Subject alternative name type 7: iPAddress
                return getSubjectAltNames(certificate, 7).any { otherHost -> actualHost == otherHost }
            }
            // Lowercases only when every character is ASCII, since only then does the UTF-8 size
            // equal the length.
            val normalizedHost = if (actualHost.length == actualHost.utf8Size().toInt()) actualHost.lowercase(Locale.US) else actualHost
            // Subject alternative name type 2: dNSName
            val subjectAltNames = getSubjectAltNames(certificate, 2)
            if (subjectAltNames.isEmpty()) {
                return false
            }
            for (otherHost in subjectAltNames) {
                val normalizedPattern = otherHost
                // The host check does not depend on the loop, so a host that is empty, starts with
                // a dot or ends in two dots is rejected against every pattern.
                val hostHasEmptyDomain = normalizedHost.isEmpty() || normalizedHost.startsWith(".") || normalizedHost.endsWith("..")
                val patternHasEmptyDomain = normalizedPattern.isEmpty() || normalizedPattern.startsWith(".") || normalizedPattern.endsWith("..")
                if (hostHasEmptyDomain || patternHasEmptyDomain) {
                    continue
                }
                // Adding a trailing dot to both sides makes "example.com" and "example.com."
                // compare equal.
                val actualDomain = if (normalizedHost.endsWith(".")) normalizedHost else "$normalizedHost."
                val patternDomain = if (normalizedPattern.endsWith(".")) normalizedPattern else "$normalizedPattern."
                val lowerPattern = if (patternDomain.length == patternDomain.utf8Size().toInt()) {
                    patternDomain.lowercase(Locale.US)
                } else {
                    patternDomain
                }
                if (!lowerPattern.contains("*")) {
                    if (actualDomain == lowerPattern) return true
                } else if (lowerPattern.startsWith("*.")) {
                    // A wildcard is honoured only as the whole leftmost label with no second
                    // asterisk, so patterns such as "a*.b.com" never match.
                    val asteriskIndex = lowerPattern.indexOf('*', 1)
                    if (
                        asteriskIndex == -1 &&
                        actualDomain.length >= lowerPattern.length &&
                        "*." != lowerPattern
                    ) {
                        val domainSuffix = lowerPattern.substring(1)
                        if (actualDomain.endsWith(domainSuffix)) {
                            val prefixLength = actualDomain.length - domainSuffix.length
                            if (prefixLength <= 0 || actualDomain.lastIndexOf('.', prefixLength - 1) == -1) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    override fun verify(hostname: String, session: SSLSession): Boolean {
        return when (variant) {
            0 -> {
                if (hostname.length != hostname.utf8Size().toInt()) {
                    false
                } else {
                    try {
                        // Index 0 is the peer's own certificate. Reading peerCertificates throws
                        // SSLException when the peer was not verified.
                        verifyHostname(hostname, session.peerCertificates[0] as X509Certificate)
                    } catch (error: SSLException) {
                        false
                    }
                }
            }
            else -> DEFAULT.verify(hostname, session)
        }
    }
}
