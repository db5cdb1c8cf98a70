package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of the one-button message dialog (common_dialog_message). */
public final class MessageDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;
    public final TextView contentView;
    public final LinearLayout contentGroup;
    public final TextView titleView;

    public MessageDialogBinding(LinearLayout root, Button button, TextView contentView, LinearLayout contentGroup, TextView titleView) {
        this.root = root;
        this.button = button;
        this.contentView = contentView;
        this.contentGroup = contentGroup;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
