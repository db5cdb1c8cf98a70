// Stand-in for the media loader of the video player: HTTP DNS host log lines.
package com.ss.mediakit.net;

public class HTTPDNSHosts {
    public static String d() {
        return "HTTPDNSHosts.d";
    }

    public static String e() {
        return "HTTPDNSHosts.e";
    }

    public static String b(HTTPDNSHosts hosts) {
        return "HTTPDNSHosts.b" + " " + hosts;
    }

    public static String a(Error error) {
        return "HTTPDNSHosts.a" + " " + error;
    }

    public static String c(long id, String tag, String detail) {
        return "HTTPDNSHosts.c" + " " + id + " " + tag + " " + detail;
    }
}
