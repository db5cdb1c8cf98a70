package unnamed;

/** What a QR scan ends with: the scanned content, a cancel, or a failure message. */
public interface ScanResult2 {
}
