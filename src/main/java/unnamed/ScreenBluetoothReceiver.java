/*
 * Broadcast receiver shared by two owners, chosen by type. With type 0 the owner is an
 * AppUsageTracker, whose session is ended on screen off and restarted on screen on or user
 * present. With any other type the owner is a ScaleScanActivity, which is told when Bluetooth
 * turns off. The owner must match the type, or the cast fails.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity;

import java.lang.ref.WeakReference;

public final class ScreenBluetoothReceiver extends BroadcastReceiver {
    public final int type;
    public final Object owner;

    public ScreenBluetoothReceiver(Object owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Type 0 follows the screen lock state; any other type reacts to Bluetooth being switched off.
        switch (this.type) {
            case 0: {
                AppUsageTracker tracker = (AppUsageTracker) this.owner;
                // A null intent, or an intent without an action, is ignored.
                String action = intent != null ? intent.getAction() : null;
                if (action == null) {
                    return;
                }
                // Switching on the action's hash narrows the candidates, and each equals check
                // confirms the exact action; other actions do nothing.
                switch (action.hashCode()) {
                    case -2128145023:
                        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                            // suppressed is set before endSession runs and cleared before
                            // maybeStartSession runs, so each call sees the updated flag.
                            tracker.suppressed = true;
                            tracker.endSession("screen_lock");
                        }
                        break;
                    case -1454123155:
                        if (action.equals(Intent.ACTION_SCREEN_ON)) {
                            tracker.suppressed = false;
                            tracker.maybeStartSession();
                        }
                        break;
                    case 823795052:
                        if (action.equals("android.intent.action.USER_PRESENT")) {
                            tracker.suppressed = false;
                            tracker.maybeStartSession();
                        }
                        break;
                }
                break;
            }
            default: {
                String action2 = intent != null ? intent.getAction() : null;
                if (!ObjectUtils.areEqual(action2, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    return;
                }
                // A missing extra reads as ERROR. Only STATE_OFF acts, so transitional states such
                // as turning off are ignored.
                int state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                );
                if (state == BluetoothAdapter.STATE_OFF) {
                    ScaleScanActivity activity = (ScaleScanActivity) this.owner;
                    WeakReference reference = ScaleScanActivity.currentActivity;
                    activity.handleBluetoothOff();
                }
                break;
            }
        }
    }
}
