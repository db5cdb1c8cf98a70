/*
 * Immutable value holding one float pointer fraction; equality, hash and text form all come from
 * that single field.
 */
package unnamed;

public final class  ScaleReportWeightBarUi {
  public final float pointerFraction;

  public ScaleReportWeightBarUi(float f) {
    this.pointerFraction = f;
  }

  @Override
  public boolean equals(Object object0) {
    if (this == object0) {
      return true;
    }
    if (!(object0 instanceof  ScaleReportWeightBarUi)) {
      return false;
    }
     ScaleReportWeightBarUi other = ( ScaleReportWeightBarUi)object0;
    // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==, which
    // keeps equals consistent with Float.hashCode.
    return Float.compare(this.pointerFraction, other.pointerFraction) == 0;
  }

  @Override
  public int hashCode() {
    return Float.hashCode(this.pointerFraction);
  }

  @Override
  public String toString() {
    return "ScaleReportWeightBarUi(pointerFraction=" + this.pointerFraction + ")";
  }
}
