package com.velrilio.gromore;

/**
 * The gromore normal native ad. The tree keeps only its error log line (ExceptionMessageSupplier
 * kind 6); no gromore native adapter here creates it.
 */
public class GroNativeAdNormalAd {

    public static String b(Exception e) {
        return "onError: " + e.getMessage();
    }
}
