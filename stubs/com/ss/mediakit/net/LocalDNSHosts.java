// Stand-in for the media loader of the video player: local DNS host log lines.
package com.ss.mediakit.net;

public class LocalDNSHosts {
    public static String a(Exception error) {
        return "LocalDNSHosts.a" + " " + error;
    }
}
