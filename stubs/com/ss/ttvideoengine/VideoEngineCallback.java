// Stand-in for the TTVideoEngine video player: the engine's callbacks.
package com.ss.ttvideoengine;

public interface VideoEngineCallback {
    default void onCompletion(TTVideoEngine engine) {}
    default void onError(com.ss.ttvideoengine.utils.Error error) {}
    default void onLoadStateChanged(TTVideoEngine engine, int loadState) {}
    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {}
    default void onPrepared(TTVideoEngine engine) {}
    default void onReadyForDisplay(TTVideoEngine engine) {}
}
