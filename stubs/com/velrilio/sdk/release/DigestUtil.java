// Stand-in for the ToBid host's digest helper: checks bytes against a hex digest.
package com.velrilio.sdk.release;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {
    public enum Algorithm {
        MD5("MD5"), SHA256("SHA-256");

        final String javaName;

        Algorithm(String javaName) {
            this.javaName = javaName;
        }
    }

    public static boolean verify(byte[] data, Algorithm algorithm, String hexDigest) {
        if (data == null || hexDigest == null) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm.javaName).digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(hexDigest);
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }
}
