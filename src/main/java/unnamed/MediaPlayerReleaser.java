/*
 * Error listener that disposes of the player it was built for: it clears the shared active-player
 * slot if that slot still holds this player, detaches both listeners and releases the player.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser implements MediaPlayer.OnErrorListener {

    public final MediaPlayer player;

    public MediaPlayerReleaser(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        MediaPlayer mediaPlayer2 = AudioPlayerHolder.activePlayer;
        MediaPlayer mediaPlayer3 = this.player;
        if (mediaPlayer2 == mediaPlayer3) {
            AudioPlayerHolder.activePlayer = null;
        }
        mediaPlayer3.setOnCompletionListener(null);
        mediaPlayer3.setOnErrorListener(null);
        mediaPlayer3.release();
        // Returning true reports the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        return true;
    }
}
