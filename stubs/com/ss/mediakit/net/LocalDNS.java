// Stand-in for the media loader of the video player: local DNS log lines.
package com.ss.mediakit.net;

public class LocalDNS {
    public static String a(LocalDNS dns, Exception error) {
        return "LocalDNS.a" + " " + dns + " " + error;
    }

    public static String b(LocalDNS dns) {
        return "LocalDNS.b" + " " + dns;
    }
}
