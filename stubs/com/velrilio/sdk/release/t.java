// Stand-in for the ToBid host's core-wrapper log line: the text CorePlugin logs when a wrapper class fails to load.
package com.velrilio.sdk.release;

public final class t {

    private t() {
    }

    public static String a(String wrapperClassName, Throwable error) {
        return "load core wrapper " + wrapperClassName + " failed: " + error;
    }
}
