package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.luck.picture.lib.permissions.PermissionConfig;
import com.wh.yuyabo.R;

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

    /**
     * Plays the voice prompt of a scale bind step through the shared player. With interrupt set
     * the prompt still playing is stopped and released first; otherwise it plays to its end and
     * releases itself. The player releases itself when done or on an error.
     */
    public static void play(Context context, BindState2 state, boolean interrupt) {
        MediaPlayer previous = player;
        if (interrupt && previous != null) {
            try {
                if (previous.isPlaying()) {
                    previous.stop();
                }
            } catch (Throwable ignored) {
            }
            release(previous);
        }
        MediaPlayer mediaPlayer = MediaPlayer.create(context.getApplicationContext(), promptOf(state));
        if (mediaPlayer == null) {
            return;
        }
        player = mediaPlayer;
        mediaPlayer.setOnCompletionListener(AudioPlayerHolder::release);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release(mp);
            return true;
        });
        mediaPlayer.start();
    }

    /** Voices the bind step the scale flow has reached (the same prompt as play). */
    public static void setBindState(Context context, BindState2 state, boolean interrupt) {
        play(context, state, interrupt);
    }

    private static int promptOf(BindState2 state) {
        switch (state) {
            case BIND_PREPARE:
                return R.raw.core_bind_prepare;
            case BIND_SCANNING:
                return R.raw.core_bind_scanning;
            case BIND_FOUND:
                return R.raw.core_bind_found;
            case BIND_CONNECTING:
                return R.raw.core_bind_connecting;
            case BIND_SUCCESS:
                return R.raw.core_bind_success;
            default:
                return R.raw.core_bind_fail;
        }
    }
}
