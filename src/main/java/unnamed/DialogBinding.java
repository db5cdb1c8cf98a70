/*
 * Holds the action dialog's views, each set once in the constructor. The root LinearLayout is also
 * what getRoot returns to ViewBinding callers.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of the action dialog (common_dialog_action) that CenterAlertDialog fills. */
public final class DialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout buttonBar;
    public final TextView messageView;
    public final LinearLayout container;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView titleView;

    /**
     * Takes the views as already found. Nothing here checks them for null, so the caller passes
     * the inflated layout's views.
     */
    public DialogBinding(LinearLayout root, LinearLayout buttonBar, TextView messageView, LinearLayout container,
            Button cancelButton, Button confirmButton, TextView titleView) {
        this.root = root;
        this.buttonBar = buttonBar;
        this.messageView = messageView;
        this.container = container;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
