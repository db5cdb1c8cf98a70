/*
 * An immutable holder: its single constructor copies each of its twenty-four arguments into the
 * final field of the same name, and getRoot hands back the LinearLayout root. Nothing is looked up
 * or checked here, so a null argument is stored as null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Holds the views of one screen; the screen that inflates the layout looks them up and hands them in. */
public final class ActivityUserMineSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView about;
    public final TextView accountLogoff;
    /**
     * Typed only as View, so any view class the layout uses at that spot fits.
     */
    public final View accountLogoffDivider;
    public final TextView adManager;
    public final ImageButton back;
    /**
     * Rows such as checkUpdate, complaintHotline and registerTimeRow are container types, kept as
     * fields separate from the views that show their values, such as updateBadge,
     * complaintHotlineNumber and registerTimeValue.
     */
    public final LinearLayout checkUpdate;
    public final FrameLayout complaintHotline;
    public final TextView complaintHotlineNumber;
    public final TextView contact;
    public final LinearLayout content;
    public final TextView encourage;
    public final TextView fontSize;
    public final TextView h5Debug;
    public final TextView h5Host;
    public final TextView logout;
    public final TextView officialWeb;
    public final TextView permission;
    public final TextView privacyCollect;
    public final TextView proxy;
    public final LinearLayout registerTimeRow;
    public final TextView registerTimeValue;
    public final TextView updateBadge;
    public final TextView version;

    /**
     * Parameters are positional and many share the TextView type, so passing two of them in
     * swapped order compiles and binds each field to the other's view; the order here matches the
     * field order above.
     */
    public ActivityUserMineSettingsBinding(LinearLayout root, TextView about, TextView accountLogoff, View accountLogoffDivider, TextView adManager, ImageButton back, LinearLayout checkUpdate, FrameLayout complaintHotline, TextView complaintHotlineNumber, TextView contact, LinearLayout content, TextView encourage, TextView fontSize, TextView h5Debug, TextView h5Host, TextView logout, TextView officialWeb, TextView permission, TextView privacyCollect, TextView proxy, LinearLayout registerTimeRow, TextView registerTimeValue, TextView updateBadge, TextView version) {
        this.root = root;
        this.about = about;
        this.accountLogoff = accountLogoff;
        this.accountLogoffDivider = accountLogoffDivider;
        this.adManager = adManager;
        this.back = back;
        this.checkUpdate = checkUpdate;
        this.complaintHotline = complaintHotline;
        this.complaintHotlineNumber = complaintHotlineNumber;
        this.contact = contact;
        this.content = content;
        this.encourage = encourage;
        this.fontSize = fontSize;
        this.h5Debug = h5Debug;
        this.h5Host = h5Host;
        this.logout = logout;
        this.officialWeb = officialWeb;
        this.permission = permission;
        this.privacyCollect = privacyCollect;
        this.proxy = proxy;
        this.registerTimeRow = registerTimeRow;
        this.registerTimeValue = registerTimeValue;
        this.updateBadge = updateBadge;
        this.version = version;
    }

    /**
     * Returns the root exactly as it was passed to the constructor.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
