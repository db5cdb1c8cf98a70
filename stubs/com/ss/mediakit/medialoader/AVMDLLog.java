// Stand-in for the media loader of the video player: media loader log.
package com.ss.mediakit.medialoader;

public final class AVMDLLog {
    private AVMDLLog() {
    }

    public static String a(String text) {
        return "AVMDLLog.a " + text;
    }

    public static String b(String text) {
        return "AVMDLLog.b " + text;
    }

    public static String c(String text) {
        return "AVMDLLog.c " + text;
    }

    public static String d(String text) {
        return "AVMDLLog.d " + text;
    }

    public static String e(String text) {
        return "AVMDLLog.e " + text;
    }

    public static String f(String text) {
        return "AVMDLLog.f " + text;
    }

    /** Builds a log line only when it is written. */
    public interface LogMessageSupplier {
        String get();
    }
}
