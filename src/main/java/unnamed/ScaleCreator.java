/*
 * Rebuilds parcelled objects of several types, picked by the kind given at construction. Each case
 * pulls values in strict sequence from the parcel, so the read order is the wire format. Optional
 * numbers carry an int presence marker before the value, and the threshold config reads its ranges
 * by nesting a kind 15 creator. createFromParcel throws for kinds outside its five cases, while
 * newArray also serves kind 7 and returns ScaleReportThresholdRange arrays for any kind it does
 * not list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The Parcelable.Creator of several types, chosen by kind: 1 BadgeState, 5 TimestampParcelable,
 * 13 ScaleMeasureReportInput, 14 ScaleReportThresholdConfig, 15 ScaleReportThresholdRange. Each
 * reads the values in the order the type's writeToParcel writes them.
 */
public final class ScaleCreator implements Parcelable.Creator {
    public final int kind;

    public ScaleCreator(int kind) {
        this.kind = kind;
    }

    /**
     * An int marker comes before the value: 0 means null and nothing more is read, and any other
     * value means a double follows. For example, marker 1 then 72.5 yields 72.5, while marker 0
     * yields null after consuming four bytes.
     */
    private static Double readOptionalDouble(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
    }

    /**
     * Same marker scheme as readOptionalDouble, for an int.
     */
    private static Integer readOptionalInt(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 1: {
                BadgeState state = new BadgeState();
                // Each read advances the parcel, so a read that is moved or dropped here shifts
                // every later field and misreads the rest of the state.
                state.version = parcel.readInt();
                // Boxed fields go through readSerializable, so a null written for them comes back
                // as null; the casts fail if the stream holds another type.
                state.badgeNumber = (Integer) parcel.readSerializable();
                state.backgroundColor = (Integer) parcel.readSerializable();
                state.textColor = (Integer) parcel.readSerializable();
                state.borderColor = (Integer) parcel.readSerializable();
                state.maxCharacterCount = (Integer) parcel.readSerializable();
                state.horizontalOffset = (Integer) parcel.readSerializable();
                state.verticalOffset = (Integer) parcel.readSerializable();
                state.alpha = parcel.readInt();
                state.text = parcel.readString();
                state.number = parcel.readInt();
                state.maxNumber = parcel.readInt();
                state.badgeGravity = parcel.readInt();
                state.contentDescription = parcel.readString();
                state.contentDescriptionNumberless = parcel.readString();
                state.contentDescriptionQuantityStrings = parcel.readInt();
                state.totalWidth = (Integer) parcel.readSerializable();
                state.horizontalOffsetWithoutText = (Integer) parcel.readSerializable();
                state.verticalOffsetWithoutText = (Integer) parcel.readSerializable();
                state.horizontalOffsetWithText = (Integer) parcel.readSerializable();
                state.verticalOffsetWithText = (Integer) parcel.readSerializable();
                state.badgeHeight = (Integer) parcel.readSerializable();
                state.ellipsisWidth = (Integer) parcel.readSerializable();
                state.numberFontSize = (Integer) parcel.readSerializable();
                state.textFontSize = (Integer) parcel.readSerializable();
                state.numberMarginStart = (Integer) parcel.readSerializable();
                state.visible = (Boolean) parcel.readSerializable();
                // Locale is Serializable, so it travels the same way as the boxed values.
                state.locale = (Locale) parcel.readSerializable();
                state.autoAdjustPosition = (Boolean) parcel.readSerializable();
                state.flagValue = (Integer) parcel.readSerializable();
                return state;
            }
            case 5:
                return new TimestampParcelable(parcel.readLong());
            case 13:
                // Java evaluates arguments left to right, so the constructor's parameter order is
                // the wire order. It starts with a boolean stored as an int (nonzero is true),
                // then two ints, a required double and the optional fields. The nullable long near
                // the end uses the same inline marker.
                return new ScaleMeasureReportInput(parcel.readInt() != 0, parcel.readInt(), parcel.readInt(),
                        parcel.readDouble(), readOptionalDouble(parcel), readOptionalDouble(parcel),
                        readOptionalDouble(parcel), readOptionalDouble(parcel), readOptionalDouble(parcel),
                        readOptionalDouble(parcel), readOptionalInt(parcel), readOptionalInt(parcel),
                        readOptionalDouble(parcel), readOptionalDouble(parcel), readOptionalDouble(parcel),
                        readOptionalDouble(parcel), readOptionalDouble(parcel), readOptionalDouble(parcel),
                        readOptionalDouble(parcel), readOptionalDouble(parcel), readOptionalDouble(parcel),
                        readOptionalDouble(parcel), readOptionalDouble(parcel), readOptionalDouble(parcel),
                        readOptionalDouble(parcel), readOptionalDouble(parcel), readOptionalDouble(parcel),
                        readOptionalDouble(parcel), readOptionalDouble(parcel), readOptionalDouble(parcel),
                        readOptionalDouble(parcel), readOptionalInt(parcel), readOptionalDouble(parcel),
                        parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt(),
                        parcel.readString(), parcel.readString());
            case 14: {
                // The wire holds an entry count, then for each entry a key, a range count and the
                // ranges; LinkedHashMap keeps the keys in wire order.
                int entries = parcel.readInt();
                LinkedHashMap<String, List<ScaleReportThresholdRange>> map = new LinkedHashMap<>(entries);
                for (int i = 0; i < entries; i++) {
                    String key = parcel.readString();
                    int size = parcel.readInt();
                    ArrayList<ScaleReportThresholdRange> ranges = new ArrayList<>(size);
                    for (int j = 0; j < size; j++) {
                        // Ranges sit inline in this parcel, so a kind 15 creator reads each one
                        // from the current position.
                        ranges.add((ScaleReportThresholdRange) new ScaleCreator(15).createFromParcel(parcel));
                    }
                    map.put(key, ranges);
                }
                return new ScaleReportThresholdConfig(map);
            }
            case 15:
                // BodyTypeLevel.valueOf throws on a name with no matching constant, and also on
                // null.
                return new ScaleReportThresholdRange(BodyTypeLevel.valueOf(parcel.readString()),
                        readOptionalDouble(parcel), readOptionalDouble(parcel), parcel.readString());
            default:
                throw new IllegalArgumentException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new BadgeState[size];
            case 5:
                return new TimestampParcelable[size];
            case 7:
                return new MediaSelection[size];
            case 13:
                return new ScaleMeasureReportInput[size];
            case 14:
                return new ScaleReportThresholdConfig[size];
            // Any kind not listed above, 15 included, gets ScaleReportThresholdRange arrays.
            default:
                return new ScaleReportThresholdRange[size];
        }
    }
}
