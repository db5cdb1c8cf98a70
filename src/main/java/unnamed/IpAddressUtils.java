package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * IPv6 literals: recognized and written in one form, so that two spellings of an address compare equal.
 */
public final class IpAddressUtils {
    public static boolean isIpv6Address(String host) {
        return normalizeIpv6Address(host) != null;
    }

    /**
     * The full form of an IPv6 literal ("[::1]" and "0:0::1" both give "0:0:0:0:0:0:0:1"); null for
     * anything else. Only literals are parsed, nothing is looked up.
     */
    public static String normalizeIpv6Address(String host) {
        String literal = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
        if (literal.indexOf(':') < 0 || !literal.matches("[0-9A-Fa-f:.]+")) {
            return null;
        }
        try {
            return InetAddress.getByName(literal).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
