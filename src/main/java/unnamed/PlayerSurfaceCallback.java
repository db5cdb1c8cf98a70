/*
 * Links a SurfaceView's surface lifecycle to the TTVideoEngine held by a VolcVideoPlayer. When the
 * surface is created, it is handed to the engine along with the player's SurfaceView for display
 * mode, and playback starts if the player is prepared and set to play when ready. When the surface
 * is destroyed, the engine is paused and detached from it; any thrown error is caught and logged
 * instead of escaping the callback. Size changes are ignored.
 */
package unnamed;

import kotlin.Result.Failure;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.ResultKt;

public final class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    public final VolcVideoPlayer player;

    public PlayerSurfaceCallback(VolcVideoPlayer volcVideoPlayer) {
        this.player = volcVideoPlayer;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        surfaceHolder.getClass();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceHolder.getClass();
        Surface surface = surfaceHolder.getSurface();
        VolcVideoPlayer volcVideoPlayer = this.player;
        // A missing or invalid surface is not attached, and a null engine skips attachment too.
        if (surface != null && surface.isValid()) {
            TTVideoEngine tTVideoEngine = volcVideoPlayer.engine;
            if (tTVideoEngine != null) {
                tTVideoEngine.setSurface(surface);
                SurfaceView surfaceView = volcVideoPlayer.surfaceView;
                if (surfaceView != null) {
                    tTVideoEngine.setDisplayMode(surfaceView, 0);
                }
            }
        }
        // Playback starts only when both flags are true, whether or not the surface was attached
        // above.
        if (volcVideoPlayer.ready && volcVideoPlayer.playWhenReady) {
            volcVideoPlayer.play();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Object obj;
        surfaceHolder.getClass();
        VolcVideoPlayer volcVideoPlayer = this.player;
        // The engine is paused before its surface is cleared; an exception from either call is
        // wrapped in a Failure instead of being thrown.
        try {
            TTVideoEngine tTVideoEngine = volcVideoPlayer.engine;
            if (tTVideoEngine != null) {
                tTVideoEngine.pause();
            }
            TTVideoEngine tTVideoEngine2 = volcVideoPlayer.engine;
            if (tTVideoEngine2 != null) {
                tTVideoEngine2.setSurface(null);
                obj = Unit.INSTANCE;
            } else {
                obj = null;
            }
        } catch (Throwable th) {
            obj = new Failure(th);
        }
        Throwable exceptionOrNull = Result3.exceptionOrNull(obj);
        // The failure is logged at ERROR level under the VolcVideoPlayer tag, and only when at
        // least one sink accepts that level and tag.
        if (exceptionOrNull != null) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList list = Quill.sinksFor(level, "VolcVideoPlayer");
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, "VolcVideoPlayer", exceptionOrNull, "Clear player surface failed.");
            }
        }
    }
}
