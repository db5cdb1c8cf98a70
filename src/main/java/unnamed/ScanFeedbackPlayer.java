/*
 * Gives scan feedback as a short beep, a vibration or both, according to beepEnabled and
 * vibrateEnabled, which start false. initializeResources prepares the beep player and finds the
 * vibrator, playFeedback uses them, close releases only the player, and onError rebuilds it by
 * calling close then initializeResources. Every one of these locks this object, and the lock is
 * re-entrant, so the nested calls in onError do not block.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.king.logx.LogX;
import com.wh.yuyabo.R;

import java.io.Closeable;

public final class ScanFeedbackPlayer implements MediaPlayer.OnErrorListener, Closeable {

    public boolean vibrateEnabled;
    public final Context context;
    public boolean beepEnabled;
    public MediaPlayer player;
    public Vibrator vibrator;

    public ScanFeedbackPlayer(final Context context) {
        this.context = context;
        // initializeResources builds a player only when this field is null.
        this.player = null;
        this.initializeResources();
    }

    public final void playFeedback() {
        synchronized (this) {
            if (this.beepEnabled) {
                final MediaPlayer player = this.player;
                if (player != null) {
                    player.start();
                }
            }
            if (this.vibrateEnabled) {
                final Vibrator vibrator = this.vibrator;
                if (vibrator != null && vibrator.hasVibrator()) {
                    // API 26 and later vibrate with a 100 ms one-shot effect; older devices get a
                    // plain 100 ms duration.
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                    else {
                        this.vibrator.vibrate(100L);
                    }
                }
            }
        }
    }

    public final void initializeResources() {
        synchronized (this) {
            if (this.player == null) {
                final Context context = this.context;
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    // The descriptor is closed once setDataSource returns, after the player has
                    // been given its offset and length within the packaged resource.
                    try (final AssetFileDescriptor openRawResourceFd = context.getResources().openRawResourceFd(R.raw.camera_scan_beep)) {
                        mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
                    }
                    mediaPlayer.setOnErrorListener(this);
                    mediaPlayer.setLooping(false);
                    // prepare runs synchronously, so start can be called as soon as construction
                    // ends.
                    mediaPlayer.prepare();
                }
                catch (Exception w) {
                    LogX.w(w);
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                this.player = mediaPlayer;
            }
            if (this.vibrator == null) {
                // API 31 and later get the default vibrator from VibratorManager; earlier releases
                // read the vibrator service directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    this.vibrator = ((VibratorManager)this.context.getSystemService("vibrator_manager")).getDefaultVibrator();
                }
                else {
                    this.vibrator = (Vibrator)this.context.getSystemService("vibrator");
                }
            }
        }
    }

    @Override
    public final synchronized void close() {
        try {
            final MediaPlayer player = this.player;
            if (player != null) {
                player.release();
                // Reset to null so the next initializeResources builds a fresh player; the
                // vibrator is kept.
                this.player = null;
            }
        }
        catch (Exception w) {
            LogX.w(w);
        }
    }

    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int n, final int n2) {
        synchronized (this) {
            // Returning true marks the error as handled once the failed player has been replaced
            // by a newly prepared one.
            this.close();
            this.initializeResources();
            return true;
        }
    }
}
