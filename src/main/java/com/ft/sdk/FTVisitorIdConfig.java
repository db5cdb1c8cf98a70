package com.ft.sdk;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where the visitor id goes: the request header that carries it, how long one id lives, and the
 * origins (scheme, host, port) of the requests that get it.
 */
public final class FTVisitorIdConfig {
    private final String header;
    private final long ttlMillis;
    private final List<String> origins;

    public FTVisitorIdConfig(String header, long ttlMillis, List<String> origins) {
        this.header = header;
        this.ttlMillis = ttlMillis;
        this.origins = origins == null ? Collections.emptyList() : new ArrayList<>(origins);
    }

    /** A copy with the header trimmed; a blank header, a non-positive TTL or a bad origin throws. */
    public FTVisitorIdConfig validatedCopy() {
        if (header == null || header.trim().isEmpty()) {
            throw new IllegalArgumentException("Visitor ID header is empty");
        }
        if (ttlMillis <= 0) {
            throw new IllegalArgumentException("Visitor ID TTL must be positive");
        }
        for (String origin : origins) {
            if (!isOrigin(origin)) {
                throw new IllegalArgumentException("Visitor ID origin is invalid: " + origin);
            }
        }
        return new FTVisitorIdConfig(header.trim(), ttlMillis, origins);
    }

    public String getHeader() {
        return header;
    }

    public long getTtlMillis() {
        return ttlMillis;
    }

    public boolean matches(String url) {
        for (String origin : origins) {
            if (sameOrigin(url, origin)) {
                return true;
            }
        }
        return false;
    }

    /** Same scheme, host and port (the scheme's default port when none is given). */
    public static boolean sameOrigin(String url, String other) {
        if (url == null || other == null) {
            return false;
        }
        try {
            URI a = new URI(url);
            URI b = new URI(other);
            return a.getScheme() != null && a.getHost() != null
                    && a.getScheme().equalsIgnoreCase(b.getScheme())
                    && a.getHost().equalsIgnoreCase(b.getHost())
                    && port(a) == port(b);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isOrigin(String origin) {
        try {
            URI uri = new URI(origin);
            return uri.getScheme() != null && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }

    private static int port(URI uri) {
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }
}
