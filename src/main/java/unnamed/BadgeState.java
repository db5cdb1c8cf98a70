/*
 * Holds a badge's appearance and content settings as public mutable fields and flattens them into
 * a Parcel. The no-argument constructor seeds alpha, the number limits, gravity and visibility,
 * while the int constructor leaves all fields at Java defaults. writeToParcel writes the fields in
 * one fixed sequence, mixing plain ints, strings and boxed values written as serializables.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeState implements Parcelable {

   /**
    * CREATOR is the reading side that the Parcelable contract finds under this name; whatever it
    * reads must follow the exact order writeToParcel uses.
    */
   public static final Parcelable.Creator<BadgeState> CREATOR = new ScaleCreator(1);
   public int alpha;
   public int badgeGravity;
   public Integer badgeHeight;
   public Integer backgroundColor;
   public Integer badgeNumber;
   public Integer borderColor;
   public Boolean autoAdjustPosition;
   public CharSequence contentDescription;
   public int contentDescriptionQuantityStrings;
   public int contentDescriptionExceedsMaxBadgeNumberRes;
   public CharSequence contentDescriptionNumberless;
   public int number;
   public int maxNumber;
   public Integer numberFontSize;
   public Integer verticalOffset;
   public Integer verticalOffsetWithText;
   public Integer verticalOffsetWithoutText;
   public Locale locale;
   public Integer horizontalOffset;
   public Integer horizontalOffsetWithText;
   public Integer horizontalOffsetWithoutText;
   public Integer textFontSize;
   public String text;
   public int version;
   public Boolean visible;
   public Integer totalWidth;
   public Integer textColor;
   public Integer flagValue;
   public Integer maxCharacterCount;
   public Integer ellipsisWidth;
   public Integer numberMarginStart;


   public BadgeState() {
      // 255 is the largest value on Android's 0 to 255 alpha scale.
      this.alpha = 255;
      // The -2 values for number, maxNumber and badgeGravity are kept verbatim; this constructor
      // also sets visible to TRUE, whereas the int constructor leaves it null.
      this.number = -2;
      this.maxNumber = -2;
      this.badgeGravity = -2;
      this.visible = Boolean.TRUE;
   }

   // Leaves every field at its default value.
   public BadgeState(int variant) {
   }

   public final int describeContents() {
      // Returns 0 because no file descriptors are written into the parcel.
      return 0;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      // The sequence starts with version and every later field sits at a fixed position, so
      // inserting, removing or reordering a write shifts everything after it for the reader.
      parcel.writeInt(this.version);
      // Boxed Integer, Boolean and Locale fields go through writeSerializable, which can carry
      // null, so an unset value stays distinct from 0 or false.
      parcel.writeSerializable(this.badgeNumber);
      parcel.writeSerializable(this.backgroundColor);
      parcel.writeSerializable(this.textColor);
      parcel.writeSerializable(this.borderColor);
      parcel.writeSerializable(this.maxCharacterCount);
      parcel.writeSerializable(this.horizontalOffset);
      parcel.writeSerializable(this.verticalOffset);
      parcel.writeInt(this.alpha);
      parcel.writeString(this.text);
      parcel.writeInt(this.number);
      parcel.writeInt(this.maxNumber);
      int gravity = this.badgeGravity;
      parcel.writeInt(gravity);
      // Both descriptions are flattened to String before writing, so any styling spans on the
      // CharSequence are dropped; a null description is written as a null string.
      CharSequence description = this.contentDescription;
      String numberlessText = null;
      String descriptionText;
      if(description != null) {
         descriptionText = description.toString();
      } else {
         descriptionText = null;
      }

      parcel.writeString(descriptionText);
      description = this.contentDescriptionNumberless;
      if(description != null) {
         numberlessText = description.toString();
      }

      parcel.writeString(numberlessText);
      int quantityStrings = this.contentDescriptionQuantityStrings;
      parcel.writeInt(quantityStrings);
      parcel.writeSerializable(this.totalWidth);
      parcel.writeSerializable(this.horizontalOffsetWithoutText);
      parcel.writeSerializable(this.verticalOffsetWithoutText);
      parcel.writeSerializable(this.horizontalOffsetWithText);
      parcel.writeSerializable(this.verticalOffsetWithText);
      parcel.writeSerializable(this.badgeHeight);
      parcel.writeSerializable(this.ellipsisWidth);
      parcel.writeSerializable(this.numberFontSize);
      parcel.writeSerializable(this.textFontSize);
      parcel.writeSerializable(this.numberMarginStart);
      parcel.writeSerializable(this.visible);
      parcel.writeSerializable(this.locale);
      parcel.writeSerializable(this.autoAdjustPosition);
      parcel.writeSerializable(this.flagValue);
   }
}
