package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

/**
 * Typed extra lookups of API 33 and later.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    /** The scale's device under "extra_bluetooth_device", or null. */
    public static Object getBluetoothDevice(Intent intent) {
        return intent.getParcelableExtra("extra_bluetooth_device", BluetoothDevice.class);
    }
}
