/*
 * Immutable value for one scale reading: weight in kilograms, display unit, three status booleans,
 * a UTC timestamp, raw weight, raw impedance, a flags int and a source string. equals and hashCode
 * cover every field. toString and hashCode also include a fixed frame type of 192, which no field
 * stores.
 */
package unnamed;

public final class ScaleMeasureResult {
    public final double weightKg;
    public final DisplayUnit displayUnit;
    public final boolean isLocked;
    public final boolean isHeartRateMeasuring;
    public final boolean isImpedanceMeasuring;
    public final long timestampUtc;
    public final int rawWeight;
    public final int impedanceRaw;
    public final int flags;
    public final String source;

    /**
     * Arguments map by position onto the fields, and none of them is validated.
     */
    public ScaleMeasureResult(double d, DisplayUnit displayUnit, boolean z, boolean z2, boolean z3, long j, int i2, int i3, int i4, String source) {
        this.weightKg = d;
        this.displayUnit = displayUnit;
        this.isLocked = z;
        this.isHeartRateMeasuring = z2;
        this.isImpedanceMeasuring = z3;
        this.timestampUtc = j;
        this.rawWeight = i2;
        this.impedanceRaw = i3;
        this.flags = i4;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScaleMeasureResult) {
                ScaleMeasureResult scaleMeasureResult = (ScaleMeasureResult) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==. source is dereferenced, so it must be non-null.
                if (Double.compare(this.weightKg, scaleMeasureResult.weightKg) == 0 && this.displayUnit == scaleMeasureResult.displayUnit && this.isLocked == scaleMeasureResult.isLocked && this.isHeartRateMeasuring == scaleMeasureResult.isHeartRateMeasuring && this.isImpedanceMeasuring == scaleMeasureResult.isImpedanceMeasuring && this.timestampUtc == scaleMeasureResult.timestampUtc && this.rawWeight == scaleMeasureResult.rawWeight && this.impedanceRaw == scaleMeasureResult.impedanceRaw && this.flags == scaleMeasureResult.flags && this.source.equals(scaleMeasureResult.source)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The frame type is fixed at 192 and still takes part in the hash
        int weightHash = StringHelper.hashScaled(Integer.hashCode(192) * 31, this.weightKg, 31);
        // Fields are folded in declaration order, with each step multiplying by 31. displayUnit is
        // dereferenced here, so it must be non-null.
        int combined = CommonUtils4.hashCombine(MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean((this.displayUnit.hashCode() + weightHash) * 31, 31, this.isLocked), 31, this.isHeartRateMeasuring), 31, this.isImpedanceMeasuring), 31, this.timestampUtc);
        // The integer fields are combined innermost first (rawWeight, then impedanceRaw, then
        // flags), and source's hash is added last without a multiplier.
        return this.source.hashCode() + MiscUtils.hashCombineInts(this.flags, MiscUtils.hashCombineInts(this.impedanceRaw, MiscUtils.hashCombineInts(this.rawWeight, combined, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return LogStringHelper.appendTail(new StringBuilder("ScaleMeasureResult(frameType=192, weightKg=").append(this.weightKg).append(", displayUnit=")
                .append(this.displayUnit).append(", isLocked=").append(this.isLocked).append(", isHeartRateMeasuring=").append(this.isHeartRateMeasuring)
                .append(", isImpedanceMeasuring=").append(this.isImpedanceMeasuring).append(", timestampUtc=").append(this.timestampUtc).append(", rawWeight=")
                .append(this.rawWeight).append(", impedanceRaw=").append(this.impedanceRaw).append(", flags=").append(this.flags), ", source=", this.source, ")");
    }
}
