// Stand-in for the media loader of the video player: download response log lines.
package com.ss.mediakit.downloader;

public class AVMDLResponse {
    public static String b(AVMDLResponse response) {
        return "AVMDLResponse.b" + " " + response;
    }

    public static String c(AVMDLResponse response, int value) {
        return "AVMDLResponse.c" + " " + response + " " + value;
    }
}
