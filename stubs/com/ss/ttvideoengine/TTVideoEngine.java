// Stand-in for the TTVideoEngine video player: plays on the clock (no decoding) and reports through its callbacks.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;

import com.ss.ttvideoengine.source.DirectUrlSource;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TTVideoEngine {
    /** Length every source plays for; the stand-in decodes nothing. */
    public static long sourceDurationMs = 60_000L;
    /** Time between prepare and onPrepared, and between progress reports while playing. */
    public static long tickMs = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoEngineCallback> callbacks = new CopyOnWriteArrayList<>();
    private DirectUrlSource source;
    private Surface surface;
    private int startTime;
    private boolean prepared;
    private boolean preparing;
    private boolean playing;
    private boolean released;
    private long positionMs;
    private long playStartedAt;
    private final Runnable tick = this::onTick;

    /**
     * Ignores both the context and the type; the real engine builds its player from them.
     */
    public TTVideoEngine(Context context, int type) {
    }

    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    public void addVideoEngineCallback(VideoEngineCallback callback) {
        if (callback != null) callbacks.add(callback);
    }

    public void removeVideoEngineCallback(VideoEngineCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Does nothing in this stub; the real engine uses the mode to fit the video to the view.
     */
    public void setDisplayMode(SurfaceView view, int mode) {
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (surface != null && prepared) {
            for (VideoEngineCallback c : callbacks) c.onReadyForDisplay(this);
        }
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStrategySource(DirectUrlSource source) {
        this.source = source;
    }

    public void prepare() {
        if (released || preparing || prepared) return;
        preparing = true;
        for (VideoEngineCallback c : callbacks) c.onLoadStateChanged(this, 2);
        handler.postDelayed(() -> {
            if (released || !preparing) return;
            preparing = false;
            String url = source == null ? null : source.firstUrl();
            if (url == null || url.isEmpty()) {
                com.ss.ttvideoengine.utils.Error error = new com.ss.ttvideoengine.utils.Error("kTTVideoErrorDomainDataSource", -1);
                for (VideoEngineCallback c : callbacks) c.onError(error);
                return;
            }
            prepared = true;
            positionMs = Math.min(Math.max(startTime, 0), sourceDurationMs);
            for (VideoEngineCallback c : callbacks) c.onLoadStateChanged(this, 1);
            for (VideoEngineCallback c : callbacks) c.onPrepared(this);
            if (surface != null) {
                for (VideoEngineCallback c : callbacks) c.onReadyForDisplay(this);
            }
        }, tickMs);
    }

    public void play() {
        if (released) return;
        // Here play only starts preparing, so it must be called again after onPrepared; the real
        // engine goes on to play once it is prepared.
        if (!prepared) {
            prepare();
            return;
        }
        if (playing) return;
        if (positionMs >= sourceDurationMs) positionMs = 0L;
        playing = true;
        playStartedAt = SystemClock.uptimeMillis() - positionMs;
        for (VideoEngineCallback c : callbacks) c.onPlaybackStateChanged(this, 1);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, tickMs);
    }

    public void pause() {
        if (!playing) return;
        positionMs = currentMs();
        playing = false;
        handler.removeCallbacks(tick);
        for (VideoEngineCallback c : callbacks) c.onPlaybackStateChanged(this, 2);
    }

    public void stop() {
        if (playing) positionMs = currentMs();
        playing = false;
        preparing = false;
        prepared = false;
        positionMs = 0L;
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        long target = Math.min(Math.max(msec, 0), sourceDurationMs);
        positionMs = target;
        if (playing) playStartedAt = SystemClock.uptimeMillis() - target;
        // The seek finishes at once and reports only whether the engine is prepared; the real
        // engine reports when the seek has completed.
        if (listener != null) listener.onCompletion(prepared);
    }

    public void release() {
        stop();
        released = true;
        callbacks.clear();
    }

    public boolean isReleased() {
        return released;
    }

    public long getCurrentPlaybackTime() {
        return prepared ? currentMs() : 0L;
    }

    public long getDuration() {
        return prepared ? sourceDurationMs : 0L;
    }

    private long currentMs() {
        if (!playing) return positionMs;
        return Math.min(SystemClock.uptimeMillis() - playStartedAt, sourceDurationMs);
    }

    private void onTick() {
        if (!playing || released) return;
        long now = currentMs();
        if (now >= sourceDurationMs) {
            positionMs = sourceDurationMs;
            playing = false;
            for (VideoEngineCallback c : callbacks) c.onPlaybackStateChanged(this, 2);
            for (VideoEngineCallback c : callbacks) c.onCompletion(this);
            return;
        }
        for (VideoEngineCallback c : callbacks) c.onPlaybackStateChanged(this, 2);
        handler.postDelayed(tick, tickMs);
    }
}
