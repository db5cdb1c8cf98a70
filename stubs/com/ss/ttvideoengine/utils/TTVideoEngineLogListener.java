// Stand-in for the TTVideoEngine video player: receives the engine's console log lines.
package com.ss.ttvideoengine.utils;

public interface TTVideoEngineLogListener {
    void consoleLog(String message);
}
