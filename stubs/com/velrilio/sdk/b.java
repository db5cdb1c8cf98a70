// Stand-in for the ToBid mediation SDK's native video progress log line.
package com.velrilio.sdk;

public final class b {

    /** The progress line, e.g. 3000 of 15000 gives "onVideoProgress: 3000/15000". */
    public static String a(long current, long duration) {
        return "onVideoProgress: " + current + "/" + duration;
    }
}
