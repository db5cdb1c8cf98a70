// Stand-in for the media loader of the video player: custom HTTP DNS log lines.
package com.ss.mediakit.net;

public class CustomHTTPDNS {
    public static String a(CustomHTTPDNS dns, Exception error) {
        return "CustomHTTPDNS.a" + " " + dns + " " + error;
    }
}
