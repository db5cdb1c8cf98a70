package unnamed;

import android.bluetooth.BluetoothGatt;

/**
 * Handles one GATT connection-state change for the owner on its handler. Changes from a
 * BluetoothGatt other than owner.gatt are dropped.
 */
public final class ConnectionStateRunnable implements Runnable {
    public final BluetoothScaleManager owner;
    public final BluetoothGatt gatt;
    public final int status;
    public final int newState;

    public ConnectionStateRunnable(BluetoothScaleManager owner, BluetoothGatt gatt, int status, int newState) {
        this.owner = owner;
        this.gatt = gatt;
        this.status = status;
        this.newState = newState;
    }

    @Override
    public final void run() {
        if (!this.gatt.equals(this.owner.gatt)) {
            return;
        }
        // 2 is BluetoothProfile.STATE_CONNECTED and status 0 is GATT_SUCCESS: services are
        // discovered next, and GattStepRunnable queues the subscriptions.
        if (this.status == 0 && this.newState == 2) {
            this.owner.notifyStatus(ScaleStatus.CONNECTING, "已连接，正在发现服务");
            if (!this.gatt.discoverServices()) {
                this.owner.notifyStatus(ScaleStatus.ERROR, "服务发现失败");
            }
        } else if (this.newState == 0) {
            // 0 is STATE_DISCONNECTED: the session ends and the gatt is closed.
            this.owner.cancelTimeout();
            this.owner.disconnectGatt();
            this.owner.notifyStatus(ScaleStatus.ERROR, "连接已断开: " + this.status);
        }
    }
}
