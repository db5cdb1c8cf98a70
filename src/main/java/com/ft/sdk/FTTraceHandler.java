/*
 * Creates a random W3C traceparent header on each call and remembers the trace and span ids it
 * used, so the request's report can read them back afterwards.
 */
package com.ft.sdk;

import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;

/**
 * Makes the W3C trace-context header for one request and keeps its trace and span ids.
 */
final class FTTraceHandler {
    private static final SecureRandom RANDOM = new SecureRandom();
    private String traceId;
    private String spanId;

    /**
     * Each byte prints as exactly two lowercase hex digits, negatives included (-1 gives "ff"), so
     * 16 bytes make a 32-character trace id.
     */
    private static String hex(int bytes) {
        byte[] value = new byte[bytes];
        RANDOM.nextBytes(value);
        StringBuilder sb = new StringBuilder();
        for (byte b : value) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public HashMap<String, String> getTraceHeader(URL url) {
        traceId = hex(16);
        spanId = hex(8);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("traceparent", "00-" + traceId + "-" + spanId + "-01");
        return headers;
    }

    public String getTraceID() {
        return traceId;
    }

    public String getSpanID() {
        return spanId;
    }
}
