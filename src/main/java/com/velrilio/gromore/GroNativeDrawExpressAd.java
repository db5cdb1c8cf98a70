package com.velrilio.gromore;

/**
 * The gromore draw express native ad. The tree keeps only its error log line
 * (ExceptionMessageSupplier kind 7); no gromore native adapter here creates it.
 */
public class GroNativeDrawExpressAd {

    public static String a(Exception e) {
        return "onError: " + e.getMessage();
    }
}
