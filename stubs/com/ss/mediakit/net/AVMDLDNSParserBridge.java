// Stand-in for the media loader of the video player: DNS parser bridge log lines.
package com.ss.mediakit.net;

public class AVMDLDNSParserBridge {
    public static String a(AVMDLDNSParserListener listener) {
        return "AVMDLDNSParserBridge.a" + " " + listener;
    }

    public static String j(AVMDLDNSParserListener listener) {
        return "AVMDLDNSParserBridge.j" + " " + listener;
    }

    public static String f(AVMDLDNSInfo info, long time) {
        return "AVMDLDNSParserBridge.f" + " " + info + " " + time;
    }

    public static String h(int id, String key) {
        return "AVMDLDNSParserBridge.h" + " " + id + " " + key;
    }

    public static String i() {
        return "AVMDLDNSParserBridge.i";
    }
}
