/*
 * An immutable record of one broadcast weight reading: weight in kilograms, display unit, lock
 * flag, raw weight, raw impedance, flags and signal strength. The constructor stores each value
 * unchanged, and equals, hashCode and toString all cover every field.
 */
package unnamed;

public final class BroadcastWeightUpdate {
    public final double weightKg;
    public final DisplayUnit displayUnit;
    public final boolean isLocked;
    public final int rawWeight;
    public final int impedanceRaw;
    public final int flags;
    public final int rssi;

    public BroadcastWeightUpdate(double weightKg, DisplayUnit displayUnit, boolean isLocked, int rawWeight, int impedanceRaw, int flags, int rssi) {
        this.weightKg = weightKg;
        this.displayUnit = displayUnit;
        this.isLocked = isLocked;
        this.rawWeight = rawWeight;
        this.impedanceRaw = impedanceRaw;
        this.flags = flags;
        this.rssi = rssi;
    }

    public final boolean equals(Object o) {
        BroadcastWeightUpdate broadcastWeightUpdate;
        if (this == o) {
            return true;
        }
        // The weight is compared with Double.compare, so two NaN weights are equal and 0.0 differs
        // from -0.0. The unit is compared by identity, and every other field is compared by value.
        return (o instanceof BroadcastWeightUpdate) && Double.compare(this.weightKg, (broadcastWeightUpdate = (BroadcastWeightUpdate) o).weightKg) == 0 && this.displayUnit == broadcastWeightUpdate.displayUnit && this.isLocked == broadcastWeightUpdate.isLocked && this.rawWeight == broadcastWeightUpdate.rawWeight && this.impedanceRaw == broadcastWeightUpdate.impedanceRaw && this.flags == broadcastWeightUpdate.flags && this.rssi == broadcastWeightUpdate.rssi;
    }

    public final int hashCode() {
        // The fields are folded in declaration order: weight hash times 31 plus the unit hash,
        // then the lock flag, raw weight, impedance and flags through the MiscUtils helpers (each
        // given 31), and the rssi hash is added last. Because displayUnit.hashCode() is called
        // directly, hashing needs a non-null unit.
        return Integer.hashCode(this.rssi) + MiscUtils.hashCombineInts(this.flags, MiscUtils.hashCombineInts(this.impedanceRaw, MiscUtils.hashCombineInts(this.rawWeight, MiscUtils.hashCombineBoolean(((Double.hashCode(this.weightKg) * 31) + this.displayUnit.hashCode()) * 31, 31, this.isLocked), 31), 31), 31);
    }

    public final String toString() {
        return "BroadcastWeightUpdate(weightKg=" + this.weightKg + ", displayUnit=" + this.displayUnit + ", isLocked=" + this.isLocked + ", rawWeight=" + this.rawWeight + ", impedanceRaw=" + this.impedanceRaw + ", flags=" + this.flags + ", rssi=" + this.rssi + ")";
    }
}
