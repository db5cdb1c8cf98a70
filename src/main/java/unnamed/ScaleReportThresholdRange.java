/*
 * Parcelable value pairing a BodyTypeLevel label with an optional lower and upper bound and an
 * optional source label, with value-based equals and hashCode. The parcel holds the label's name,
 * then minInclusive, maxExclusive and sourceLabel, and the reader behind CREATOR must follow that
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScaleReportThresholdRange implements Parcelable {
   public static final Creator<ScaleReportThresholdRange> CREATOR = new ScaleCreator(15);
   public final Double maxExclusive;
   public final Double minInclusive;
   /**
    * Must be non-null: writeToParcel calls name() on it and hashCode calls hashCode(), and either
    * throws NullPointerException on null.
    */
   public final BodyTypeLevel label;
   public final String sourceLabel;

   public ScaleReportThresholdRange(BodyTypeLevel label, Double minInclusive, Double maxExclusive, String sourceLabel) {
      this.label = label;
      this.minInclusive = minInclusive;
      this.maxExclusive = maxExclusive;
      this.sourceLabel = sourceLabel;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The enum travels as its name() string, so the reader has to resolve the constant by name.
      dest.writeString(this.label.name());
      // A null bound writes a single 0 and a set one writes 1 then the double; min 18.5 and max
      // null give 1, 18.5, 0.
      Double value = this.minInclusive;
      if (value == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(value);
      }

      value = this.maxExclusive;
      if (value == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(value);
      }

      dest.writeString(this.sourceLabel);
   }

   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      return "ScaleReportThresholdRange(label="
         + this.label
         + ", minInclusive="
         + this.minInclusive
         + ", maxExclusive="
         + this.maxExclusive
         + ", sourceLabel="
         + this.sourceLabel
         + ")";
   }

   @Override
   public int hashCode() {
      int result = this.label.hashCode();
      result = result * 31 + (this.minInclusive == null ? 0 : this.minInclusive.hashCode());
      result = result * 31 + (this.maxExclusive == null ? 0 : this.maxExclusive.hashCode());
      return result * 31 + (this.sourceLabel == null ? 0 : this.sourceLabel.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScaleReportThresholdRange)) {
         return false;
      } else {
         ScaleReportThresholdRange that = (ScaleReportThresholdRange)other;
         // Enum constants are singletons, so comparing references is enough for label.
         if (this.label != that.label) {
            return false;
         } else if (this.minInclusive != that.minInclusive && !(this.minInclusive == null ? false : this.minInclusive.equals(that.minInclusive))) {
            // Reached when minInclusive differs: the same reference, including both null, passes;
            // a null on this side fails; otherwise Double.equals decides.
            return false;
         } else if (this.maxExclusive != that.maxExclusive && !(this.maxExclusive == null ? false : this.maxExclusive.equals(that.maxExclusive))) {
            return false;
         } else {
            // sourceLabel's result is returned directly: true for the same reference or both null,
            // otherwise String.equals on a non-null value.
            return this.sourceLabel == that.sourceLabel ? true : (this.sourceLabel == null ? false : this.sourceLabel.equals(that.sourceLabel));
         }
      }
   }
}
