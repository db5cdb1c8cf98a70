package unnamed;

/** One decoded frame, posted by the camera analyzer to the scan page's observer. */
public final class ScanHolder {
    public final DecodeResult result;

    public ScanHolder(DecodeResult result) {
        this.result = result;
    }
}
