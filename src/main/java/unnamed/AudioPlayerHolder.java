package unnamed;

import android.media.MediaPlayer;

import com.luck.picture.lib.permissions.PermissionConfig;

/**
 * Shared players and permission sets: the prompt players that screens stop and release, and the
 * picture selector's camera permissions.
 */
public class AudioPlayerHolder {
    /** The scale voice prompt player, if one is playing. */
    public static MediaPlayer player;

    /** The preview player of the picture selector, if one is playing. */
    public static MediaPlayer current;

    /** The audio preview player, if one is playing. */
    public static MediaPlayer activePlayer;

    /** What a camera capture asks for. */
    public static final String[] PERMISSIONS = PermissionConfig.CAMERA;

    /** The permissions of the request in progress. */
    public static String[] pendingPermissions = new String[]{};

    /**
     * Releases a prompt player: the shared reference is cleared only if it still holds this player,
     * and the listeners are detached first so no callback reaches a released player.
     */
    public static void release(MediaPlayer mediaPlayer) {
        if (player == mediaPlayer) {
            player = null;
        }
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.release();
    }
}
