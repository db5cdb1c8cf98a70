/*
 * Callbacks a player sends its screen: prepared, first frame shown, playing, progress in
 * milliseconds, loading state, completion and errors.
 */
package unnamed;

/** What VolcVideoPlayer reports to its screen. */
public interface PlayerListener {
    void onPrepared(long durationMs);

    void onReadyForDisplay();

    void onPlaying();

    void onProgress(long positionMs, long durationMs);

    void setLoading(boolean loading);

    void onCompletion(long durationMs);

    void onError(String message);
}
