/*
 * Parcelable media item holding a path, title, detail, kind, two flags, id, sub-items and a count.
 * writeToParcel writes id first and checked last, so the reader in ScaleCreator(7) must read in
 * that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class MediaSelection implements Parcelable {
    public static final Parcelable.Creator<MediaSelection> CREATOR = new ScaleCreator(7);
    public String path;
    public String title;
    public String detail;
    public int kind;
    public boolean selected;
    public boolean checked;
    public long id;
    public ArrayList subItems;
    public int count;

    public MediaSelection() {
        // Defaults are id -1, an empty sub-item list and count 1; the int constructor skips them
        // and leaves null and zero.
        this.id = -1L;
        this.subItems = new ArrayList<>();
        this.count = 1;
    }

    public final ArrayList getSubItems() {
        ArrayList subItems = this.subItems;
        // Never returns null; a null field yields a fresh list that is not stored, so adding to it
        // leaves this object unchanged.
        return subItems != null ? subItems : new ArrayList<>();
    }

    public final String getPathOrUnknown() {
        // A null or empty path both give "unknown".
        return TextUtils.isEmpty(this.path) ? "unknown" : this.path;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.path);
        parcel.writeString(this.title);
        parcel.writeString(this.detail);
        parcel.writeInt(this.kind);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // writeTypedList writes each element's own Parcelable form; a null list is written as a
        // null marker.
        parcel.writeTypedList(this.subItems);
        parcel.writeInt(this.count);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    // Leaves every field at its default value.
    public MediaSelection(int ignored) {
    }
}
