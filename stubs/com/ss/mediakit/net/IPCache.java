// Stand-in for the media loader of the video player: IP cache log lines.
package com.ss.mediakit.net;

public class IPCache {
    public static String a(AVMDLDNSInfo info) {
        return "IPCache.a" + " " + info;
    }

    public static String c(AVMDLDNSInfo info) {
        return "IPCache.c" + " " + info;
    }

    public static String d(AVMDLDNSInfo info) {
        return "IPCache.d" + " " + info;
    }

    public static String e(String text) {
        return "IPCache.e" + " " + text;
    }

    public static String b(String host, AVMDLDNSInfo first, AVMDLDNSInfo second) {
        return "IPCache.b" + " " + host + " " + first + " " + second;
    }
}
