/*
 * Drives a Bluetooth LE scale connection through a main-looper handler. connect tears down any
 * earlier session, stops scanning and schedules a delayed connect task tagged with a new session
 * id. processQueue takes notification enables from pendingQueue one at a time, and once the queue
 * is drained it writes the phone clock to the scale through syncTime. handleMeasurement turns raw
 * notification bytes into a ScaleMeasureResult in kilograms. Both results and status changes are
 * posted to the handler rather than delivered directly, and disconnectGatt resets the queue, both
 * flags and the gatt.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;

import java.util.ArrayDeque;
import java.util.UUID;

public final class BluetoothScaleManager {
    public final ScaleCallback callback;
    public final ReceiverCallbackDispatcher weighingData;
    public final ScaleWeighingActivity activity;
    public final ArrayDeque pendingQueue;

    public final GattEventForwarder gattCallback;
    /**
     * True while a CCCD write started by processQueue is outstanding, and while it is set
     * processQueue starts nothing new. In the shown code it is cleared only when the write fails
     * to start, or by disconnectGatt.
     */
    public boolean descriptorPending;
    public final Handler handler;
    /**
     * Set once syncTime has run for this connection, so the time write happens at most once. Only
     * disconnectGatt resets it, so a failed write is not retried.
     */
    public boolean timeSyncPending;
    public final DispatchRunnable2 timeSyncRunnable;
    public BluetoothDevice device;
    public int retryCount;
    /**
     * Incremented by connect and by disconnectGatt. connect hands the current value to its delayed
     * task, so any later connect or disconnect leaves that task holding an older value.
     */
    public int sessionId;
    public BluetoothGatt gatt;

    public BluetoothScaleManager(ScaleWeighingActivity activity, ScaleCallback callback, ReceiverCallbackDispatcher weighingData) {
        this.activity = activity;
        this.callback = callback;
        this.weighingData = weighingData;
        this.handler = new Handler(Looper.getMainLooper());
        this.pendingQueue = new ArrayDeque<>();
        this.timeSyncRunnable = new DispatchRunnable2(this, 10);
        this.gattCallback = new GattEventForwarder(this);
    }

    public static final void handleMeasurement(BluetoothScaleManager manager, byte[] data, String addr) {
        ScaleMeasureResult result = null;
        int flags = 0;
        // Accepts only packets whose first byte is 0xC0 and that have at least eight bytes;
        // anything else posts nothing.
        if (data.length != 0 && (255 & data[0]) == 192 && data.length >= 8) {
            int f = data[1] & 255;
            // Bytes 2 to 5 form a big-endian 32-bit timestamp, and bytes 6 and 7 a little-endian
            // raw weight; for example data[6]=0x34 and data[7]=0x12 give 0x1234, which is 4660.
            long ts = ((0xFFL & data[2]) << 24) | ((0xFFL & data[3]) << 16) | ((0xFFL & data[4]) << 8) | (0xFFL & data[5]);
            int weight = (255 & data[6]) | ((255 & data[7]) << 8);
            int imp = 0;
            // Bytes 8 and 9 are optional and are combined little-endian into the value passed as
            // imp2; shorter packets give 0.
            if (data.length >= 10) {
                flags = 255 & data[8];
                imp = (255 & data[9]) << 8;
            }
            int imp2 = flags | imp;
            double divisor = 100.0D;
            // Bits 1 and 2 of the flag byte pick the divisor: 0 gives 100, 1 gives 1, 2 gives 10,
            // and 3 keeps the default of 100.
            switch ((f >> 1) & 3) {
                case 0 -> divisor = 100.0D;
                case 1 -> divisor = 1.0D;
                case 2 -> divisor = 10.0D;
            }
            // Bits 3 and 4 pick the display unit, so flag 0x10 means LB and 0x18 means ST_LB.
            DisplayUnit unit = switch ((f >> 3) & 3) {
                case 0 -> DisplayUnit.KG;
                case 1 -> DisplayUnit.CATTY;
                case 2 -> DisplayUnit.LB;
                default -> DisplayUnit.ST_LB;
            };
            // Converts to kilograms: raw 4660 with flag 0x00 is 46.6 kg, while flag 0x10 reads it
            // as 46.6 lb and yields 46.6 / 2.20462, about 21.14 kg. Catty values are halved.
            double w = weight / divisor;
            Double kg0 = switch (unit) {
                case KG -> w;
                case CATTY -> w / 2.0;
                case LB, ST_LB -> w / 2.20462;
                default -> {
                    Debug.b();
                    yield null;
                }
            };
            if (kg0 == null) {
                return;
            }
            // Bit 0, bit 7 and bit 6 of the flag byte become three booleans, passed alongside the
            // timestamp, raw weight, optional value, full flag byte and device address.
            result = new ScaleMeasureResult(kg0, unit, (f & 1) == 1, (f & 128) == 128, (f & 64) == 64, ts, weight, imp2, (f & 0xFF), addr);
        }
        if (result != null) {
            // Posted to the main looper, so consumers receive results on that thread rather than
            // on the caller's.
            manager.handler.post(new DispatchRunnable4(9, manager, result));
        }
    }

    public final void cancelTimeout() {
        this.handler.removeCallbacks(this.timeSyncRunnable);
    }

    public final void disconnectGatt() {
        // Moving the id on here means a connect task scheduled before this call carries a stale
        // value.
        this.sessionId++;
        this.pendingQueue.clear();
        this.descriptorPending = false;
        this.timeSyncPending = false;
        BluetoothGatt gatt = this.gatt;
        if (gatt != null) {
            gatt.close();
        }
        this.gatt = null;
    }

    /** Ends the connection attempt: no timeout stays pending and the gatt is closed. */
    public final void release() {
        cancelTimeout();
        disconnectGatt();
    }

    public final void notifyStatus(ScaleStatus status, String detail) {
        // Posted rather than called, so the status reaches its consumer on the main looper
        // whichever thread reports it.
        TaskRunnable7 runnable = new TaskRunnable7(17, this, status, detail);
        this.handler.post(runnable);
    }

    public final void processQueue(BluetoothGatt gatt) {
        // Each call starts at most one descriptor write. Further entries wait until
        // descriptorPending is false again.
        if (!this.descriptorPending && !this.pendingQueue.isEmpty()) {
            Object obj = this.pendingQueue.removeFirst();
            obj.getClass();
            PendingEnable pending = (PendingEnable) obj;
            UUID charUuid = pending.charUuid;
            BluetoothGattService svc = gatt.getService(pending.serviceUuid);
            if (svc != null) {
                BluetoothGattCharacteristic ch = svc.getCharacteristic(charUuid);
                if (ch != null) {
                    // Local notification is enabled first. Any failure from here on reports ERROR
                    // and drops every queued enable, not just the current one.
                    if (!gatt.setCharacteristicNotification(ch, true)) {
                        notifyStatus(ScaleStatus.ERROR, "\u542f\u7528\u901a\u77e5\u5931\u8d25 " + charUuid);
                        this.pendingQueue.clear();
                        return;
                    }
                    // The 0x2902 client configuration descriptor is where the remote side is told
                    // to send notifications or indications.
                    BluetoothGattDescriptor desc = ch.getDescriptor(BluetoothUuids.uuid2902);
                    if (desc == null) {
                        notifyStatus(ScaleStatus.ERROR, "\u672a\u627e\u5230 CCCD " + charUuid);
                        this.pendingQueue.clear();
                        return;
                    }
                    // Set before the write, so a call that arrives before the write completes does
                    // not start a second one.
                    this.descriptorPending = true;
                    byte[] val = pending.indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                    val.getClass();
                    boolean ok = false;
                    // API 33 and later return an int status where 0 is success; older releases use
                    // setValue followed by a boolean writeDescriptor.
                    if (Build.VERSION.SDK_INT >= 33) {
                        int rc = gatt.writeDescriptor(desc, val);
                        ok = rc == 0;
                    } else {
                        desc.setValue(val);
                        ok = gatt.writeDescriptor(desc);
                    }
                    if (!ok) {
                        this.descriptorPending = false;
                        notifyStatus(ScaleStatus.ERROR, "\u5199\u5165 CCCD \u5931\u8d25 " + charUuid);
                        this.pendingQueue.clear();
                    }
                    return;
                }
            }
            // Reached when either the service or the characteristic is missing.
            notifyStatus(ScaleStatus.ERROR, "\u672a\u627e\u5230\u7279\u5f81 " + charUuid);
            this.pendingQueue.clear();
        } else if (!this.descriptorPending && this.pendingQueue.isEmpty() && !this.timeSyncPending) {
            syncTime(gatt);
        }
    }

    public final void connect(BluetoothDevice device, long delayMs) {
        // Tears down any previous attempt first, so only one gatt is open and the old timeout
        // cannot fire.
        this.cancelTimeout();
        this.disconnectGatt();
        this.device = device;
        BleScanner sc = BleScanner.instance;
        if (sc != null) {
            sc.stopScan();
        }
        ScanController sc2 = ScanController.instance;
        if (sc2 != null) {
            sc2.stopScan(true);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        // This is a second bump after the one in disconnectGatt, and the delayed task receives
        // this newest value.
        int val = ++this.sessionId;
        this.handler.postDelayed(new TaskRunnable(val, this, device), delayMs);
    }

    public final void syncTime(BluetoothGatt gatt) {
        if (!this.timeSyncPending) {
            // Set before any lookup, so a missing service or a failed write still counts as this
            // session's single attempt.
            this.timeSyncPending = true;
            this.notifyStatus(ScaleStatus.SYNCING_TIME, "\u6b63\u5728\u540c\u6b65\u8bbe\u5907\u65f6\u95f4");
            BluetoothGattService svc = gatt.getService(BluetoothUuids.uuid1805);
            if (svc != null) {
                BluetoothGattCharacteristic ch = svc.getCharacteristic(BluetoothUuids.uuid2a08);
                if (ch != null) {
                    long epoch = System.currentTimeMillis() / 1000L;
                    // Current Unix time in seconds as four big-endian bytes, keeping only the low
                    // 32 bits; 305419896 (0x12345678) becomes 0x12, 0x34, 0x56, 0x78.
                    byte[] data = new byte[]{(byte) ((epoch >> 24) & 0xFF), (byte) ((epoch >> 16) & 0xFF), (byte) ((epoch >> 8) & 0xFF), (byte) (epoch & 0xFF)};
                    boolean ok = false;
                    // Same version split as the descriptor write: an int status of zero on API 33
                    // and later, a boolean otherwise.
                    if (Build.VERSION.SDK_INT >= 33) {
                        int rc = Api33Compat.writeCharacteristic(gatt, ch, data);
                        ok = rc == 0;
                    } else {
                        ch.setValue(data);
                        ok = gatt.writeCharacteristic(ch);
                    }
                    if (!ok) {
                        this.notifyStatus(ScaleStatus.ERROR, "\u5199\u5165\u65f6\u95f4\u5931\u8d25");
                    }
                } else {
                    this.notifyStatus(ScaleStatus.ERROR, "\u672a\u627e\u5230\u65f6\u95f4\u7279\u5f81");
                }
            } else {
                this.notifyStatus(ScaleStatus.ERROR, "\u672a\u627e\u5230\u65f6\u95f4\u7279\u5f81");
            }
        }
    }

}
