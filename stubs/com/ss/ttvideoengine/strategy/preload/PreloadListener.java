// Stand-in for the TTVideoEngine video player: preload result listener.
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadListener {
    void onResult(int code, String key);
}
