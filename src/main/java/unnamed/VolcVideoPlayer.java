/*
 * Wraps a TTVideoEngine that plays one media URL on a SurfaceView. prepare normalizes the URL.
 * When the URL matches the loaded one and ready is set, prepare only seeks and then plays or
 * pauses; otherwise it initializes the VOD SDK once, creates the engine lazily, binds any attached
 * surface and loads the URL from a start position. play, pause and seekTo do nothing after release
 * and log engine exceptions through Quill instead of throwing. release clears the shared flags and
 * drops the engine, and setSurfaceView moves the surface callback and resumes playback when a
 * valid surface reaches a ready player.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.DirectUrlSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;

public final class VolcVideoPlayer {
    public final Context appContext;
    /**
     * Engine callback bound to this player; it is added to each engine prepare creates and removed
     * in release.
     */
    public final TTVideoEngineListener engineCallback;
    public TTVideoEngine engine;
    public final PlayerListener listener;
    public String mediaUrl;
    /**
     * Last play or pause intent, recorded even when no engine exists; setSurfaceView checks it
     * before resuming.
     */
    public boolean playWhenReady;
    /**
     * Whether the loaded URL can be reused. prepare clears it before loading a different URL, and
     * a repeated prepare skips the reload only while it is true.
     */
    public boolean ready;
    /**
     * Set by release and cleared by prepare; while true, play, pause and seekTo do nothing and the
     * position getters return 0.
     */
    public boolean released;
    /**
     * Holder callback that setSurfaceView moves between SurfaceViews and release removes.
     */
    public final PlayerSurfaceCallback surfaceCallback;
    public SurfaceView surfaceView;

    public VolcVideoPlayer(BaseEdgeToEdgeActivity2 activity, PlayerListener listener) {
        this.listener = listener;
        // Only the application context is stored, so this field keeps no reference to the
        // activity.
        Context applicationContext = activity.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.mediaUrl = "";
        this.engineCallback = new TTVideoEngineListener(this);
        this.surfaceCallback = new PlayerSurfaceCallback(this);
    }

    public final void prepare(long positionMs, String url, boolean playWhenReady) {
        // getClass() throws NullPointerException for a null url before any state changes.
        url.getClass();
        // prepare revives a released player, and the new play intent is stored even if the URL
        // turns out empty.
        this.released = false;
        this.playWhenReady = playWhenReady;
        if (StringUtils.isEmpty(url)) {
            this.listener.onError("media_url_empty");
            return;
        }
        String trimmedUrl = StringUtils.trim(url).toString();
        Object normalizedUrl = trimmedUrl;
        Object result;
        try {
            Uri uri = Uri.parse(trimmedUrl);
            uri.getClass();
            String scheme = uri.getScheme();
            // Only URLs with both a scheme and an authority are rebuilt; anything else, such as a
            // bare path, is kept as the trimmed string.
            if (scheme != null) {
                String encodedAuthority = uri.getEncodedAuthority();
                if (encodedAuthority != null) {
                    List<String> pathSegments = uri.getPathSegments();
                    pathSegments.getClass();
                    // Rebuild the path from its segments
                    String encodedPath = CollectionUtils.joinToString(pathSegments, "/", "/", null, new StringLambdas(17), 28);
                    // The rebuilt URL keeps its authority, query and fragment in their encoded
                    // forms.
                    result = new Uri.Builder().scheme(scheme).encodedAuthority(encodedAuthority).encodedPath(encodedPath)
                            .encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment()).build()
                            .toString();
                } else {
                    result = trimmedUrl;
                }
            } else {
                result = trimmedUrl;
            }
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        // Any throwable from parsing is wrapped in ResultFailure. The trimmed URL is then used
        // unchanged, and the error is logged only when ERROR sinks exist for this tag.
        Throwable error = Results.exceptionOrNull(result);
        if (error == null) {
            normalizedUrl = result;
        } else {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList list = Quill.sinksFor(level, "VolcVideoPlayer");
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, "VolcVideoPlayer", error, "Normalize media url failed.");
            }
        }
        String newMediaUrl = (String) normalizedUrl;
        // A ready player given the same normalized URL reuses the loaded media. For example, a URL
        // differing only by surrounding spaces matches, so only the seek and the play or pause
        // run.
        if (ObjectUtils.isEqual(newMediaUrl, this.mediaUrl) && this.ready) {
            seekTo(positionMs);
            if (playWhenReady) {
                play();
            } else {
                pause();
            }
            return;
        }
        // A different URL, or a player not yet ready, reloads. ready is cleared so setSurfaceView
        // will not resume play on the old media.
        this.mediaUrl = newMediaUrl;
        this.ready = false;
        TTVideoEngine engine = this.engine;
        // An engine is created when none exists or when the held one reports itself released.
        if (engine == null || engine.isReleased()) {
            SdkBridge.Companion instance = SdkBridge.Companion;
            Context context = this.appContext;
            boolean initialized;
            // Double-checked SDK init: the flag is read again under the SdkBridge.Companion lock.
            // If another thread finished initializing in between, control falls through to
            // initialized = true; otherwise the result of initVodSdk decides.
            checkInit: {
                if (!SdkBridge.ttsdkInitialized) {
                    synchronized (instance) {
                        if (!SdkBridge.ttsdkInitialized) {
                            Context applicationContext = context.getApplicationContext();
                            initialized = SdkBridge.initVodSdk(applicationContext);
                            break checkInit;
                        }
                    }
                }
                initialized = true;
            }
            if (!initialized) {
                // The engine field is left as it was, and the null local leads to the
                // player_init_error report below.
                engine = null;
            } else {
                engine = new TTVideoEngine(this.appContext, 0);
                engine.addVideoEngineCallback(this.engineCallback);
                SurfaceView surfaceView = this.surfaceView;
                if (surfaceView != null) {
                    // A surface that is already attached is bound now, but only when it is valid.
                    engine.setDisplayMode(surfaceView, 0);
                    Surface surface = surfaceView.getHolder().getSurface();
                    if (surface != null && surface.isValid()) {
                        engine.setSurface(surfaceView.getHolder().getSurface());
                    }
                }
                this.engine = engine;
            }
        }
        if (engine == null) {
            this.listener.onError("player_init_error");
            return;
        }
        // Stopping first halts the previous source before the start time and the new source are
        // applied.
        engine.stop();
        // Negative positions are clamped to 0: -500 gives 0, and 12000 gives a 12000 ms start.
        engine.setStartTime((int) (positionMs < 0L ? 0L : positionMs));
        // The cache key is the MD5 of the normalized URL, so the same URL maps to the same cache
        // entry across prepares.
        engine.setStrategySource(new DirectUrlSource.Builder().addItem(new DirectUrlSource.UrlItem.Builder().setUrl(newMediaUrl).setCacheKey(TTVideoEngine.computeMD5(newMediaUrl)).build()).build());
        engine.prepare();
    }

    /**
     * Returns 0 when released, when there is no engine, or when the engine reports a negative
     * time.
     */
    public final long getCurrentPosition() {
        if (!this.released) {
            TTVideoEngine engine = this.engine;
            if (engine != null) {
                long currentPlaybackTime = engine.getCurrentPlaybackTime();
                if (currentPlaybackTime >= 0L) {
                    return currentPlaybackTime;
                }
            }
        }
        return 0L;
    }

    public final long getDuration() {
        if (!this.released) {
            TTVideoEngine tTVideoEngine = this.engine;
            if (tTVideoEngine != null) {
                long duration = tTVideoEngine.getDuration();
                if (duration >= 0L) {
                    return duration;
                }
            }
        }
        return 0L;
    }

    public final void play() {
        if (this.released) {
            return;
        }
        // The intent is stored before the engine is touched, so a play without an engine still
        // lets setSurfaceView resume later once ready.
        this.playWhenReady = true;
        Object result;
        try {
            TTVideoEngine engine = this.engine;
            if (engine != null) {
                engine.play();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        // Only a caught throwable wrapped in ResultFailure gets logged; a missing engine leaves
        // result null.
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList list = Quill.sinksFor(level, "VolcVideoPlayer");
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, "VolcVideoPlayer", error, "Play video failed.");
            }
        }
    }

    public final void pause() {
        if (this.released) {
            return;
        }
        this.playWhenReady = false;
        Object result;
        try {
            TTVideoEngine engine = this.engine;
            if (engine != null) {
                engine.pause();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList list = Quill.sinksFor(level, "VolcVideoPlayer");
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, "VolcVideoPlayer", error, "Pause video failed.");
            }
        }
    }

    public final void seekTo(long positionMs) {
        if (this.released) {
            return;
        }
        Object result;
        try {
            TTVideoEngine engine = this.engine;
            result = null;
            if (engine != null) {
                // Negative seek targets are clamped to 0, and seekTo leaves playWhenReady
                // unchanged.
                engine.seekTo((int) (positionMs < 0L ? 0L : positionMs), null);
                result = Unit.INSTANCE;
            }
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList list = Quill.sinksFor(level, "VolcVideoPlayer");
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, "VolcVideoPlayer", error, "Seek video failed.");
            }
        }
    }

    public final void release() {
        // State flags are reset first, so play, pause and seekTo become no-ops even if engine
        // teardown throws.
        this.released = true;
        this.playWhenReady = false;
        this.ready = false;
        this.mediaUrl = "";
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder != null) {
                holder.removeCallback(this.surfaceCallback);
            }
        }
        this.surfaceView = null;
        // A second release finds no engine and returns after resetting the flags.
        TTVideoEngine released = this.engine;
        if (released == null) {
            return;
        }
        // The field is cleared before teardown, so a failing step still leaves no engine held, and
        // a later prepare creates a new one.
        this.engine = null;
        Object result;
        try {
            // Teardown order: detach the surface, stop, unregister the callback, then release the
            // engine.
            released.setSurface(null);
            released.stop();
            released.removeVideoEngineCallback(this.engineCallback);
            released.release();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList list = Quill.sinksFor(level, "VolcVideoPlayer");
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, "VolcVideoPlayer", error, "Release video player failed.");
            }
        }
    }

    public final void setSurfaceView(SurfaceView it) {
        SurfaceView current = this.surfaceView;
        // Passing the current view again does nothing, and passing null only detaches the callback
        // from the old holder.
        if (current != it) {
            if (current != null) {
                SurfaceHolder holder = current.getHolder();
                if (holder != null) {
                    holder.removeCallback(this.surfaceCallback);
                }
            }
            this.surfaceView = it;
            if (it != null) {
                SurfaceHolder holder = it.getHolder();
                if (holder != null) {
                    holder.addCallback(this.surfaceCallback);
                    Surface surface = holder.getSurface();
                    // The engine is bound only when the new surface is already valid and an engine
                    // exists.
                    if (surface != null && surface.isValid()) {
                        Surface surface2 = holder.getSurface();
                        if (surface2 != null && surface2.isValid()) {
                            TTVideoEngine tTVideoEngine = this.engine;
                            if (tTVideoEngine != null) {
                                tTVideoEngine.setSurface(surface2);
                                SurfaceView attached = this.surfaceView;
                                if (attached != null) {
                                    tTVideoEngine.setDisplayMode(attached, 0);
                                }
                            }
                        }
                        // A ready player that was meant to be playing resumes on the new surface.
                        if (this.ready && this.playWhenReady) {
                            play();
                        }
                    }
                }
            }
        }
    }
}
