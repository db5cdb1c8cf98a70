package unnamed;

import android.bluetooth.BluetoothDevice;

/** One scale found by the BLE scan: the system's device and the scale it advertises. */
public final class DeviceScanResult {
    public final BluetoothDevice bluetoothDevice;
    public final Device device;

    public DeviceScanResult(BluetoothDevice bluetoothDevice, Device device) {
        this.bluetoothDevice = bluetoothDevice;
        this.device = device;
    }
}
