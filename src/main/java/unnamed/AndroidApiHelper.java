/*
 * Static wrappers for newer Android platform calls covering notification channels, foreground
 * services, receiver registration, WebView settings, audio focus and vibration. Each method
 * forwards its arguments to one framework call and returns that call's result. The notification
 * builder and the default channel share one channel id string, so notifications built here go to
 * the channel that createDefaultChannel describes.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.os.VibrationEffect;
import android.webkit.WebSettings;

public abstract class AndroidApiHelper {

    /**
     * Uses the same channel id as createDefaultChannel; that channel has to be registered with
     * NotificationManager before notifications from this builder can show.
     */
    public static Notification.Builder createNotificationBuilder(Context context) {
        return new Notification.Builder(context, "sig_filedownloader_notification");
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("sig_filedownloader_notification", "sig_filedownloader", NotificationManager.IMPORTANCE_MIN);
    }

    /**
     * Unlike the default channel, the id comes from the caller, the visible name is fixed, and
     * importance is LOW rather than MIN.
     */
    public static NotificationChannel createNamedChannel(String channelId) {
        return new NotificationChannel(channelId, "下载通知", NotificationManager.IMPORTANCE_LOW);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void startForegroundService(Context context, Intent startIntent) {
        context.startForegroundService(startIntent);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }

    public static AudioFocusRequest.Builder enableDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static AudioFocusRequest.Builder enableWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(true);
    }

    public static VibrationEffect createOneShotVibration(final int amplitudeControl, final long vibrationDuration) {
        // The arguments are swapped here because the platform call takes the duration first and
        // the amplitude second.
        return VibrationEffect.createOneShot(vibrationDuration, amplitudeControl);
    }

    public static VibrationEffect createWaveformVibration(int[] amplitudeControl, long[] vibrationPattern) {
        // A repeat index of -1 plays the pattern once without looping, and amplitudes pair with
        // pattern entries by index.
        return VibrationEffect.createWaveform(vibrationPattern, amplitudeControl, -1);
    }

    public static VibrationEffect createPatternVibration(final long[] vibrationPattern) {
        return VibrationEffect.createWaveform(vibrationPattern, -1);
    }
}
