package unnamed

import android.bluetooth.BluetoothDevice

/** The scale chosen on the scan screen, kept until the user profile screen has bound it. */
object ScaleBindingCache {
    @Volatile
    @JvmField
    var pendingDevice: Device? = null

    @Volatile
    @JvmField
    var pendingBluetoothDevice: BluetoothDevice? = null
}
