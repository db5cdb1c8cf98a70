/*
 * Forwards video engine callbacks to the VolcVideoPlayer's listener as loading, playing, progress,
 * error, prepared, display and completion events. Each callback returns early once the player is
 * released. Every callback except onError also returns early when a non-null engine reports that
 * it is released. A null engine is tolerated, and duration and position then fall back to 0.
 */
package unnamed;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

public final class TTVideoEngineListener implements VideoEngineCallback {
    /**
     * Player state shared with this listener: released and playWhenReady are read here, ready is
     * set here, and its listener receives every event.
     */
    public final VolcVideoPlayer playerState;

    public TTVideoEngineListener(VolcVideoPlayer volcVideoPlayer) {
        this.playerState = volcVideoPlayer;
    }

    @Override // com.ss.ttvideoengine.VideoEngineCallback
    public final void onCompletion(TTVideoEngine engine) {
        VolcVideoPlayer volcVideoPlayer = this.playerState;
        if (volcVideoPlayer.released || (engine != null && engine.isReleased())) {
            return;
        }
        // Reports the total duration at completion, or 0 when the engine is null.
        volcVideoPlayer.listener.onCompletion(engine != null ? engine.getDuration() : 0L);
    }

    @Override // com.ss.ttvideoengine.VideoEngineCallback
    public final void onError(com.ss.ttvideoengine.utils.Error error) {
        VolcVideoPlayer volcVideoPlayer = this.playerState;
        if (volcVideoPlayer.released) {
            return;
        }
        PlayerListener playerListener = volcVideoPlayer.listener;
        // The message has the form on_error:code:domain; a null error gives on_error:null:null.
        Integer code = error != null ? Integer.valueOf(error.code) : null;
        String domain = error != null ? error.domain : null;
        StringBuilder sb = new StringBuilder("on_error:");
        sb.append(code);
        sb.append(":");
        sb.append(domain);
        playerListener.onError(sb.toString());
    }

    @Override // com.ss.ttvideoengine.VideoEngineCallback
    public final void onLoadStateChanged(TTVideoEngine engine, int loadState) {
        VolcVideoPlayer volcVideoPlayer = this.playerState;
        PlayerListener playerListener = volcVideoPlayer.listener;
        if (volcVideoPlayer.released || (engine != null && engine.isReleased())) {
            return;
        }
        // Load state 1 clears loading, 2 sets it, 3 is reported as load_state_error, and any other
        // value is ignored.
        if (loadState == 1) {
            playerListener.setLoading(false);
        } else if (loadState == 2) {
            playerListener.setLoading(true);
        } else {
            if (loadState != 3) {
                return;
            }
            playerListener.onError("load_state_error");
        }
    }

    @Override // com.ss.ttvideoengine.VideoEngineCallback
    public final void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
        VolcVideoPlayer volcVideoPlayer = this.playerState;
        PlayerListener playerListener = volcVideoPlayer.listener;
        if (volcVideoPlayer.released || (engine != null && engine.isReleased())) {
            return;
        }
        // Playback state 1 reports playing. State 2 reports the current position and duration,
        // each 0 without an engine. State 3 reports playback_state_error, and other states do
        // nothing.
        if (playbackState == 1) {
            playerListener.onPlaying();
            return;
        }
        if (playbackState == 2) {
            playerListener.onProgress(engine != null ? engine.getCurrentPlaybackTime() : 0L, engine != null ? engine.getDuration() : 0L);
        } else {
            if (playbackState != 3) {
                return;
            }
            playerListener.onError("playback_state_error");
        }
    }

    @Override // com.ss.ttvideoengine.VideoEngineCallback
    public final void onPrepared(TTVideoEngine engine) {
        VolcVideoPlayer volcVideoPlayer = this.playerState;
        if (volcVideoPlayer.released || (engine != null && engine.isReleased())) {
            return;
        }
        // ready is set before the listener hears onPrepared, so the player already counts as ready
        // during that call. play() follows only when playWhenReady is set.
        volcVideoPlayer.ready = true;
        volcVideoPlayer.listener.onPrepared(engine != null ? engine.getDuration() : 0L);
        if (volcVideoPlayer.playWhenReady) {
            volcVideoPlayer.play();
        }
    }

    @Override // com.ss.ttvideoengine.VideoEngineCallback
    public final void onReadyForDisplay(TTVideoEngine engine) {
        VolcVideoPlayer volcVideoPlayer = this.playerState;
        if (volcVideoPlayer.released || (engine != null && engine.isReleased())) {
            return;
        }
        volcVideoPlayer.listener.onReadyForDisplay();
    }
}
