/*
 * A Runnable that dispatches by kind to one of several deferred actions, using target, payload and
 * an int code as operands. Kind 4, set by the first constructor, starts a Bluetooth GATT
 * connection for a scale. Kind 5 reports a time-sync result for a scale. Kinds 6, 7 and every
 * other value forward to video engine callbacks, and kinds 0 to 3 throw IllegalStateException. The
 * two general constructors differ only in argument order. Callers must pass objects of the types
 * the chosen branch casts to, or run throws ClassCastException.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.view.View;


import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.ss.ttvideoengine.strategy.preload.PreloadSync;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final int code;
    public final Object target;
    public final Object payload;

    /**
     * Builds kind 4, where code is compared with the manager's sessionId when the task runs.
     */
    public TaskRunnable(int i, BluetoothScaleManager bluetoothScaleManager, BluetoothDevice bluetoothDevice) {
        this.kind = 4;
        this.code = i;
        this.target = bluetoothScaleManager;
        this.payload = bluetoothDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ScaleStatus errorStatus = ScaleStatus.ERROR;
        int i2 = this.code;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
            case 1:
                // kinds 0, 1: AndroidX activity's own lambdas (activityResultRegistry), left out
            case 2:
                // kind 2: AndroidX profileinstaller's own lambda (DeviceProfileWriter), left out
            case 3:
                // kind 3: CameraX camera2's own lambda (ExposureControl), left out
                throw new IllegalStateException("TaskRunnable kind " + i);
            case 4:
                BluetoothScaleManager bluetoothScaleManager = (BluetoothScaleManager) obj2;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) obj;
                // A task whose session id no longer matches does nothing, and neither does one for
                // a device whose address differs from the manager's current device.
                if (i2 == bluetoothScaleManager.sessionId) {
                    BluetoothDevice bluetoothDevice2 = bluetoothScaleManager.device;
                    if (ObjectUtils.areEqual(bluetoothDevice2 != null ? bluetoothDevice2.getAddress() : null, bluetoothDevice.getAddress())) {
                        // autoConnect false asks for a direct connection, and transport 2 is
                        // BluetoothDevice.TRANSPORT_LE.
                        BluetoothGatt connectGatt = bluetoothDevice.connectGatt(bluetoothScaleManager.activity, false, bluetoothScaleManager.gattCallback, 2);
                        if (connectGatt == null) {
                            bluetoothScaleManager.notifyStatus(errorStatus, "无法发起连接，请检查蓝牙权限或重试");
                            return;
                        }
                        bluetoothScaleManager.gatt = connectGatt;
                        // Cancels any pending timeout before posting timeSyncRunnable to run 12
                        // seconds later on the manager's handler.
                        bluetoothScaleManager.cancelTimeout();
                        bluetoothScaleManager.handler.postDelayed(bluetoothScaleManager.timeSyncRunnable, 12000L);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) obj2;
                BluetoothScaleManager bluetoothScaleManager2 = (BluetoothScaleManager) obj;
                // Only results for the characteristic matching BluetoothUuids.uuid2a08 are
                // reported. Code 0 means READY, and any other code means ERROR with the code
                // appended.
                if (ObjectUtils.areEqual(bluetoothGattCharacteristic.getUuid(), BluetoothUuids.uuid2a08)) {
                    if (i2 == 0) {
                        bluetoothScaleManager2.notifyStatus(ScaleStatus.READY, "时间同步完成，请上秤测量");
                        return;
                    } else {
                        bluetoothScaleManager2.notifyStatus(errorStatus, "时间同步失败: " + i2);
                        return;
                    }
                }
                return;
            case 6:
                PreRenderController.a((PreRenderController) obj2, i2, (com.ss.ttvideoengine.utils.Error) obj);
                return;
            case 7:
                PreloadSync.a((PreloadSync) obj2, i2, (String) obj);
                return;
            // Any kind other than 0 through 7 lands here.
            default:
                TTVideoEngineImpl.c((TTVideoEngineImpl) obj2, (View) obj, i2);
                return;
        }
    }

    /**
     * General constructor taking target, code, payload and kind in that order.
     */
    public TaskRunnable(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.code = i;
        this.payload = obj2;
    }

    /**
     * Sets the same fields as the constructor above, with payload before code.
     */
    public TaskRunnable(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.code = i;
    }
}
