/*
 * Receives Bluetooth GATT callbacks for a scale connection and forwards them to
 * BluetoothScaleManager. Connection changes, service discovery, descriptor writes and
 * characteristic writes are wrapped in runnables and posted to the manager's handler, so they are
 * handled on that handler's thread. Notified characteristic values go straight to
 * handleMeasurement with the characteristic UUID as a string, on the calling thread.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public final class GattEventForwarder extends BluetoothGattCallback {
    public final BluetoothScaleManager manager;

    public GattEventForwarder(BluetoothScaleManager bluetoothScaleManager) {
        this.manager = bluetoothScaleManager;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
        // getClass() on each argument throws NullPointerException at once if a callback delivers
        // null.
        bluetoothGatt.getClass();
        BluetoothScaleManager bluetoothScaleManager = this.manager;
        bluetoothScaleManager.handler.post(new ConnectionStateRunnable(bluetoothScaleManager, bluetoothGatt, status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        bluetoothGatt.getClass();
        BluetoothScaleManager bluetoothScaleManager = this.manager;
        // Service discovery and descriptor writes share GattStepRunnable; the last argument, 1
        // here and 0 for descriptor writes, tells the two cases apart.
        bluetoothScaleManager.handler.post(new GattStepRunnable(bluetoothScaleManager, bluetoothGatt, status, 1));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
        bluetoothGatt.getClass();
        bluetoothGattDescriptor.getClass();
        BluetoothScaleManager bluetoothScaleManager = this.manager;
        bluetoothScaleManager.handler.post(new GattStepRunnable(bluetoothScaleManager, bluetoothGatt, status, 0));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        byte[] value = bluetoothGattCharacteristic.getValue();
        // This older callback reads the value from the characteristic, which can be null, and such
        // events are dropped.
        if (value == null) {
            return;
        }
        String uuid = bluetoothGattCharacteristic.getUuid().toString();
        uuid.getClass();
        BluetoothScaleManager.handleMeasurement(this.manager, value, uuid);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        BluetoothScaleManager bluetoothScaleManager = this.manager;
        // Write results carry the characteristic and status together with code 5.
        bluetoothScaleManager.handler.post(new TaskRunnable(bluetoothGattCharacteristic, status, bluetoothScaleManager, 5));
    }

    /**
     * Form of the callback used from Android 13 on, where the value arrives as a parameter instead
     * of being read from the characteristic.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] value) {
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        value.getClass();
        String uuid = bluetoothGattCharacteristic.getUuid().toString();
        uuid.getClass();
        BluetoothScaleManager.handleMeasurement(this.manager, value, uuid);
    }
}
