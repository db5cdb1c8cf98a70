// Stand-in for the media loader of the video player: URL fetcher log lines.
package com.ss.mediakit.fetcher;

public class AVMDLURLFetcherBridge {
    public static String a(AVMDLURLFetcherBridge bridge, int requestId) {
        return "AVMDLURLFetcherBridge.a" + " " + bridge + " " + requestId;
    }

    public static String c(AVMDLURLFetcherBridge bridge, int requestId) {
        return "AVMDLURLFetcherBridge.c" + " " + bridge + " " + requestId;
    }

    public static String f(Exception error) {
        return "AVMDLURLFetcherBridge.f" + " " + error;
    }

    public static String g(Exception error) {
        return "AVMDLURLFetcherBridge.g" + " " + error;
    }
}
