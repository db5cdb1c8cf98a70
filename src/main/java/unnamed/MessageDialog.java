package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The one-button message dialog; its binding (common_dialog_message) is inflated from its layout inflater. */
public class MessageDialog extends AppCompatDialog {

    public MessageDialog(Context context) {
        super(context);
    }
}
