/*
 * Weight result holding one value in kilograms, equal by Double.compare and printed as
 * "Value(weightKg=...)".
 */
package unnamed;

public final class WeightValue implements WeightResult {
    public final double weightKg;

    public WeightValue(double weightKg) {
        this.weightKg = weightKg;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeightValue)) {
            return false;
        }
        WeightValue other = (WeightValue) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, which
        // keeps equals consistent with Double.hashCode.
        return Double.compare(weightKg, other.weightKg) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(weightKg);
    }

    @Override
    public final String toString() {
        return "Value(weightKg=" + weightKg + ")";
    }
}
