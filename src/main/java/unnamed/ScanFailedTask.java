package unnamed;

/** Reports a failed BLE scan's error code to the scanner's failure callback, on the scanner's handler. */
public final class ScanFailedTask implements Runnable {
    public final BleScanCallback owner;
    public final int errorCode;
    public final int kind;

    public ScanFailedTask(BleScanCallback owner, int errorCode, int kind) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.owner.scanner.failureCallback.invoke(this.errorCode);
    }
}
