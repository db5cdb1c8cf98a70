/*
 * Parcelable creator for two saved-state types: kind 2 builds GridViewSavedState and every other
 * kind builds SideSheetSavedState, for single instances and for arrays alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores a saved view state from a parcel. Kind 2: GridViewSavedState; kind 9: SideSheetSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 2) {
            return new GridViewSavedState(source);
        }
        return new SideSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Without a loader, the side-sheet state is read with a null class loader.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 2) {
            return new GridViewSavedState[size];
        }
        return new SideSheetSavedState[size];
    }
}
