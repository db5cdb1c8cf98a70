/*
 * Holds the share sheet's root layout with its actions container, cancel view and title view, all
 * set once in the constructor. getRoot answers the root, so the binding can stand in wherever a
 * ViewBinding is expected.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of the share sheet (kit_dialog_share_sheet) that ShareSheetDialog fills. */
public final class ShareSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout actionsContainer;
    public final TextView cancelView;
    public final TextView titleView;

    public ShareSheetBinding(LinearLayout root, LinearLayout actionsContainer, TextView cancelView, TextView titleView) {
        this.root = root;
        this.actionsContainer = actionsContainer;
        this.cancelView = cancelView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
