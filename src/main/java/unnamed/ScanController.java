package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import kotlin.jvm.functions.Function1;

/**
 * The weighing page's scan of a broadcast-only scale: advertisements of the bound address are read
 * by BleBeaconParser and handed on as BroadcastWeightUpdate. A connect stops it before connecting.
 */
public final class ScanController {
    public static volatile ScanController instance;

    public final String mac;
    public final Function1 onUpdate;
    public BluetoothLeScanner scanner;
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getDevice() == null || !mac.equalsIgnoreCase(result.getDevice().getAddress())) {
                return;
            }
            OkokAdvertisement advertisement = BleBeaconParser.parseScanRecord(result.getScanRecord());
            BroadcastWeightUpdate update = advertisement == null ? null : toWeightUpdate(advertisement, result.getRssi());
            if (update != null) {
                onUpdate.invoke(update);
            }
        }
    };

    public ScanController(String mac, Function1 onUpdate) {
        this.mac = mac;
        this.onUpdate = onUpdate;
    }

    /** Starts the scan; false when there is no adapter or no LE scanner (Bluetooth off). */
    public final boolean startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            return false;
        }
        scanner = leScanner;
        instance = this;
        leScanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        return true;
    }

    /** Stops this scan; with clearInstance it also stops being the running scan. */
    public final void stopScan(boolean clearInstance) {
        BluetoothLeScanner leScanner = scanner;
        scanner = null;
        if (leScanner != null) {
            leScanner.stopScan(scanCallback);
        }
        if (clearInstance && instance == this) {
            instance = null;
        }
    }

    /**
     * Reads the flags byte as the scale's measurement frame does (BluetoothScaleManager): bit 0
     * locked, bits 1-2 the divisor, bits 3-4 the display unit; the weight is given in kilograms.
     */
    public static BroadcastWeightUpdate toWeightUpdate(OkokAdvertisement advertisement, int rssi) {
        int f = advertisement.flags;
        double divisor;
        switch ((f >> 1) & 3) {
            case 1:
                divisor = 1.0d;
                break;
            case 2:
                divisor = 10.0d;
                break;
            default:
                divisor = 100.0d;
                break;
        }
        DisplayUnit unit;
        switch ((f >> 3) & 3) {
            case 0:
                unit = DisplayUnit.KG;
                break;
            case 1:
                unit = DisplayUnit.CATTY;
                break;
            case 2:
                unit = DisplayUnit.LB;
                break;
            default:
                unit = DisplayUnit.ST_LB;
                break;
        }
        double w = advertisement.weightRaw / divisor;
        double kg = unit == DisplayUnit.KG ? w : unit == DisplayUnit.CATTY ? w / 2.0d : w / 2.20462d;
        return new BroadcastWeightUpdate(kg, unit, (f & 1) == 1, advertisement.weightRaw, advertisement.impedanceRaw, f, rssi);
    }
}
