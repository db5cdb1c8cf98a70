package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable wrapper for one millisecond timestamp, compared and hashed by that value only.
 */
public final class TimestampParcelable implements Parcelable {
   /**
    * ScaleCreator is built with 5; writeToParcel writes just one long, so reading back must read
    * exactly one long.
    */
   public static final Parcelable.Creator<TimestampParcelable> CREATOR = new ScaleCreator(5);
   public final long timestampMillis;

   public TimestampParcelable(long timestampMillis) {
      this.timestampMillis = timestampMillis;
   }

   @Override
   public final int describeContents() {
      // No file descriptors are written, so the content flags are 0.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TimestampParcelable)) {
            return false;
         }

         if (this.timestampMillis != ((TimestampParcelable) other).timestampMillis) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{Long.valueOf(this.timestampMillis)};
      // Hash of a one-element array, 31 + Long.hashCode(value): a timestamp of 5 gives 36.
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.timestampMillis);
   }
}
