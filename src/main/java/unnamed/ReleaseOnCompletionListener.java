/*
 * Releases a MediaPlayer when playback completes, after clearing the shared current-player
 * reference if it still points at this player.
 */
package unnamed;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer $mediaPlayer;

    public ReleaseOnCompletionListener(MediaPlayer mediaPlayer) {
        this.$mediaPlayer = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = AudioPlayerHolder.current;
        MediaPlayer mediaPlayer3 = this.$mediaPlayer;
        // The identity check leaves alone any newer player already stored in current.
        if (mediaPlayer2 == mediaPlayer3) {
            AudioPlayerHolder.current = null;
        }
        // Both listeners are detached before release.
        mediaPlayer3.setOnCompletionListener(null);
        mediaPlayer3.setOnErrorListener(null);
        mediaPlayer3.release();
    }
}
