/*
 * Static helpers that forward to Android APIs: two build notification channels with fixed names
 * and importance levels, one builds a Notification.Builder for a given channel id, and one
 * requests a network with a timeout.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.app.so.NetworkHelper$NetworkListener$1;

public abstract class DownloadHelper {
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createInstallChannel(String channelId) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, one level above the download
        // channel's 3, which is IMPORTANCE_DEFAULT.
        return new NotificationChannel(channelId, "csj_install", 4);
    }

    public static void reserve() {}

    public static void requestNetworkWithTimeout(ConnectivityManager manager, NetworkRequest request, NetworkHelper$NetworkListener$1 callback) {
        // If no matching network appears within 5000 ms, ConnectivityManager reports onUnavailable
        // to the callback.
        manager.requestNetwork(request, callback, 5000);
    }

    public static NotificationChannel createDownloadChannel(String channelId) {
        return new NotificationChannel(channelId, "download", 3);
    }
}
