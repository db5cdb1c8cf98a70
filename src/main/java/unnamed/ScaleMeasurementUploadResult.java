/*
 * Value object pairing a measurement record with a flag saying whether it synced, with equality
 * covering both.
 */
package unnamed;

public final class ScaleMeasurementUploadResult {
    public final ScaleMeasurementRecord record;
    public final boolean synced;

    public ScaleMeasurementUploadResult(ScaleMeasurementRecord scaleMeasurementRecord, boolean z) {
        // getClass() throws NullPointerException on a null record, so record is never null and
        // hashCode can call it directly.
        scaleMeasurementRecord.getClass();
        this.record = scaleMeasurementRecord;
        this.synced = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScaleMeasurementUploadResult) && ObjectUtils.areEqual(this.record, ((ScaleMeasurementUploadResult) obj).record) && this.synced == ((ScaleMeasurementUploadResult) obj).synced;
        }
        return true;
    }

    public final int hashCode() {
        // For example, a record hashing to 2 with synced=true gives 2 * 31 + 1231 = 1293.
        return Boolean.hashCode(this.synced) + (this.record.hashCode() * 31);
    }

    public final String toString() {
        return "ScaleMeasurementUploadResult(record=" + this.record + ", synced=" + this.synced + ")";
    }
}
