// Stand-in for the TTVideoEngine video player: event logger that counts its flushes.
package com.ss.ttvideoengine.log;

public class VideoEventLoggerV2 {
    public int flushes;

    public static void a(VideoEventLoggerV2 logger) {
        logger.flushes++;
    }
}
