// Stand-in for the media loader of the video player: HTTP DNS log lines.
package com.ss.mediakit.net;

public class HTTPDNS {
    public static String c(String text) {
        return "HTTPDNS.c" + " " + text;
    }

    public static String d() {
        return "HTTPDNS.d";
    }

    public static String e() {
        return "HTTPDNS.e";
    }
}
