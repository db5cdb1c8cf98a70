/*
 * Parcelable view state holding scroll offsets, zoom, an expanded flag and a list of items.
 * writeToParcel and the Parcel constructor must use the same field order: scrollX, scrollY, items,
 * zoom, expanded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

/**
 * 视图的保存状态。
 */
public final class GridViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<GridViewSavedState> CREATOR = new SavedStateCreator(2);

    public float scrollX;
    public float scrollY;
    public float zoom;
    public boolean expanded;
    public ArrayList items;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(scrollX);
        out.writeFloat(scrollY);
        out.writeList(items);
        out.writeFloat(zoom);
        out.writeBooleanArray(new boolean[]{expanded});
    }

    public GridViewSavedState(Parcel source) {
        super(source);
        scrollX = source.readFloat();
        scrollY = source.readFloat();
        items = new ArrayList();
        // The elements of items are resolved with this class's class loader.
        source.readList(items, GridViewSavedState.class.getClassLoader());
        zoom = source.readFloat();
        // expanded travels as a one-element boolean array, so the reader allocates length 1 to
        // match what the writer sent.
        boolean[] expandedArray = new boolean[1];
        source.readBooleanArray(expandedArray);
        expanded = expandedArray[0];
    }

    /**
     * Used when saving: items stays null and the floats and the flag keep their defaults until
     * they are assigned.
     */
    public GridViewSavedState(Parcelable in) {
        super(in);
    }
}
