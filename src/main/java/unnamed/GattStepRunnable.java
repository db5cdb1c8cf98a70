/*
 * Applies one GATT callback result, captured with its gatt and status, to the owning
 * BluetoothScaleManager's subscription state. A discovery result either refills pendingQueue with
 * three notification-enable entries and starts processQueue, or reports an error. A descriptor
 * result clears descriptorPending, then drops the queue on failure, continues with processQueue,
 * or calls syncTime once the queue is empty.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayDeque;
import java.util.UUID;

public final class GattStepRunnable implements Runnable {
    public final int operation;

    public final BluetoothScaleManager owner;

    public final BluetoothGatt gatt;

    public final int status;

    public GattStepRunnable(BluetoothScaleManager owner, BluetoothGatt gatt, int status, int type) { this.operation = type; this.owner = owner; this.gatt = gatt; this.status = status;
    }

    // operation 0 handles a descriptor subscription result, any other value a service discovery result
    @Override
    public final void run() {
        if(this.operation != 0) {
            ArrayDeque queue = this.owner.pendingQueue;
            // A result from a gatt other than the owner's current one is ignored, so a late
            // callback from an old connection cannot touch the queue of a newer one.
            if(this.gatt.equals(this.owner.gatt)) {
                if(this.status != 0) {
                    this.owner.notifyStatus(ScaleStatus.ERROR, "服务发现失败: " + this.status);
                }
                else {
                    UUID scaleServiceUuid = BluetoothUuids.uuidFff0;
                    BluetoothGattService scale = this.gatt.getService(scaleServiceUuid);
                    UUID bodyServiceUuid = BluetoothUuids.bodyCompositionService;
                    BluetoothGattService body = this.gatt.getService(bodyServiceUuid);
                    BluetoothGattService battery = this.gatt.getService(BluetoothUuids.uuid1805);
                    // All three services must be present. The queue is cleared first so entries
                    // left from an earlier discovery are not mixed in, and then the three entries
                    // are appended in this order.
                    if(scale != null && body != null && battery != null) {
                        queue.clear();
                        queue.add(new PendingEnable(scaleServiceUuid, BluetoothUuids.uuidFff1, false));
                        queue.add(new PendingEnable(bodyServiceUuid, BluetoothUuids.bodyCompositionMeasurement, true));
                        queue.add(new PendingEnable(bodyServiceUuid, BluetoothUuids.uuidFa9c, true));
                        this.owner.processQueue(this.gatt);
                    }
                    else {
                        this.owner.notifyStatus(ScaleStatus.ERROR, "缺少 OKOK 必需服务");
                    }
                }
            }
        }
        else {
            ArrayDeque queue = this.owner.pendingQueue;
            if(this.gatt.equals(this.owner.gatt)) {
                // This is cleared on success and on failure alike, before the status is checked.
                this.owner.descriptorPending = false;
                if(this.status != 0) {
                    this.owner.notifyStatus(ScaleStatus.ERROR, "订阅特征失败: " + this.status);
                    // On failure the remaining entries are discarded, so no further subscriptions
                    // follow the error.
                    queue.clear();
                }
                else if(queue.isEmpty()) {
                    this.owner.syncTime(this.gatt);
                }
                else {
                    this.owner.processQueue(this.gatt);
                }
            }
        }
    }
}
