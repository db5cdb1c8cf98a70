package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** The window of the app update dialog: the update layout, without a title. */
public final class AppUpdateDialog extends Dialog {
    public AppUpdateDialog(Context context, View content) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
    }
}
