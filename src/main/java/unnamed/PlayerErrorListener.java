/*
 * On any MediaPlayer error, stops the owner's playback and shows its error state.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlaybackController owner;

    public PlayerErrorListener(VideoPlaybackController videoPlaybackController) {
        this.owner = videoPlaybackController;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        VideoPlaybackController videoPlaybackController = this.owner;
        videoPlaybackController.stopPlayback();
        videoPlaybackController.showError(true);
        // Returning false reports the error as unhandled, so MediaPlayer goes on to call its
        // OnCompletionListener, if one is set.
        return false;
    }
}
