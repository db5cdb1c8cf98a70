/*
 * Forwards BLE scan callbacks to a BleScanner. Single and batched results go through the same
 * static handleScanResult path. On failure the scanner is marked idle, the shared static instance
 * is released, and the error is reposted on the scanner's handler.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

public final class BleScanCallback extends ScanCallback {
    public final BleScanner scanner;

    public BleScanCallback(BleScanner bleScanner) {
        super();
        this.scanner = bleScanner;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onBatchScanResults(List list) {
        // Batched results are handled one at a time, exactly as single results are.
        for (ScanResult result : (List<ScanResult>) list) {
            BleScanner.handleScanResult(this.scanner, result);
        }
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanFailed(int i) {
        BleScanner bleScanner = this.scanner;
        bleScanner.scanning = false;
        // The static instance is cleared only if it still points at this scanner, so a newer
        // scanner is not dropped.
        if (BleScanner.instance == bleScanner) {
            BleScanner.instance = null;
        }
        // Posting moves the failure report, with its error code, off the binder callback and onto
        // the scanner's handler thread.
        this.scanner.handler.post(new ScanFailedTask(this, i, 0));
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int i, ScanResult scanResult) {
        BleScanner.handleScanResult(this.scanner, scanResult);
    }
}
