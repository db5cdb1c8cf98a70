package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps SystemUtils3's cached network type current when connectivity or Wi-Fi state changes. */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SystemUtils3.networkType = SystemUtils3.getNetworkType(context);
        SystemUtils3.lastCheckTime = System.currentTimeMillis();
    }
}
