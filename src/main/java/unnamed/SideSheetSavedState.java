/*
 * Saves a side sheet's state for view state restore: the behavior's state integer is written after
 * the superclass state and read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR;
    public final int sheetState;

    static {
        CREATOR = new SavedStateCreator(9);
    }

    public SideSheetSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // Must read in the order writeToParcel writes: superclass state first, then this int.
        this.sheetState = parcel.readInt();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.sheetState);
    }

    public SideSheetSavedState(final Parcelable parcelable, final SideSheetBehavior sideSheetBehavior) {
        super(parcelable);
        this.sheetState = sideSheetBehavior.getState();
    }
}
