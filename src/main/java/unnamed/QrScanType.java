/*
 * Singleton marker for the QR scan type. Every instance equals every other, all hash to one
 * constant, and each prints as QrScan.
 */
package unnamed;

/**
 * 扫码类型
 */
public final class QrScanType extends ObjectUtils {

    public static final QrScanType INSTANCE = new QrScanType();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QrScanType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -568724828;
    }

    @Override
    public String toString() {
        return "QrScan";
    }
}
