/*
 * Immutable value holding a metric key, a display label and optional min and max bounds, with
 * field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

public final class BackendThresholdItem {
    public final Double max;
    public final Double min;
    public final String metricKey;
    public final String label;

    public BackendThresholdItem(String metricKey, String label, Double d, Double d2) {
        this.metricKey = metricKey;
        this.label = label;
        this.min = d;
        this.max = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackendThresholdItem)) {
            return false;
        }
        BackendThresholdItem backendThresholdItem = (BackendThresholdItem) obj;
        // Only metricKey, min and max go through ObjectUtils.equal; label is dereferenced
        // directly, so this object's label must be non-null when compared.
        if (!ObjectUtils.equal(this.metricKey, backendThresholdItem.metricKey) || !this.label.equals(backendThresholdItem.label) || !ObjectUtils.equal(this.min, backendThresholdItem.min) || !ObjectUtils.equal(this.max, backendThresholdItem.max)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in equals order with multiplier 31; metricKey and label are
        // dereferenced here, so both must be non-null, while a null min or max adds 0.
        int iA = DataClassUtils.hashString(this.metricKey.hashCode() * 31, 31, this.label);
        Double d = this.min;
        int iHashCode = (iA + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.max;
        return iHashCode + (d2 != null ? d2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BackendThresholdItem(metricKey=" + this.metricKey + ", label=" + this.label + ", min=" + this.min + ", max=" + this.max + ")";
    }
}
