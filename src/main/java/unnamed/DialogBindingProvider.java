/*
 * Builds the loading dialog's view binding when invoked. It inflates common_dialog_loading with
 * the dialog's own inflater, finds the container and then the image, and wraps the root, container
 * and image in an AdImageBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import kotlin.jvm.functions.Function0;

/**
 * Makes a dialog's view binding on first use. Kind 0: the loading dialog's spinner
 * (common_dialog_loading).
 */
public final class DialogBindingProvider implements Function0 {
    public final AppCompatDialog dialog;
    public final int kind;

    public DialogBindingProvider(AppCompatDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The null parent and false attach flag make the inflater return the layout's own root,
        // unattached; the root is cast to FrameLayout below.
        View view = dialog.getLayoutInflater().inflate(R.layout.common_dialog_loading, null, false);
        // id always holds the view currently being looked for, so the exception below names
        // whichever lookup failed first.
        int id = R.id.common_loading_container;
        FrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.common_loading_image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                return new AdImageBinding((FrameLayout) view, container, image);
            }
        }
        // Reached when either the container or the image is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
