// Stand-in for the video SDK's entry point (the outside TTSDK): switches on the engine stand-in's logging.
package com.prirovio.vod;

import com.ss.ttvideoengine.utils.TTVideoEngineLog;

/**
 * Switches on the video engine's own logging.
 */
public final class VodSDK {
    private VodSDK() {
    }

    public static void openAllVodLog() {
        TTVideoEngineLog.debugEnabled = true;
    }
}
