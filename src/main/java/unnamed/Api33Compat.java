package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.RequiresApi;

/** GATT calls whose form changed in API 33, kept apart so older levels never load them. */
@RequiresApi(33)
public final class Api33Compat {
    private Api33Compat() {
    }

    /** Writes with the default write type; the result is a BluetoothStatusCodes value, 0 on success. */
    public static int writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        return gatt.writeCharacteristic(characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }
}
