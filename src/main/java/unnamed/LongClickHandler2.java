/*
 * A single long-click listener whose kind picks the action. Kind 0 forwards to a DragStartHelper,
 * kind 1 saves an image from an ImageSaveFragment, and any other kind forwards to b.d. target must
 * have the type that its kind casts it to, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.DragStartHelper;

public final class LongClickHandler2
implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickHandler2(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final boolean onLongClick(View view) {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            case 0:
                return ((DragStartHelper)object).onLongClick(view);
            case 1: {
                ImageSaveFragment fragment = (ImageSaveFragment)object;
                // from API 29 on no storage permission is needed to save
                if (Build.VERSION.SDK_INT >= 29) {
                    fragment.save();
                } else {
                    Context context = fragment.getContext();
                    // A detached fragment has no context, so nothing is saved and no permission is
                    // requested.
                    if (context != null) {
                        // A result of 0 means the permission is granted, so the image is saved at
                        // once; otherwise the permission is requested through the fragment's
                        // launcher instead of saving.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                            fragment.save();
                        } else {
                            fragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    }
                }
                // Returned on every path of this case, including the detached one, so the long
                // click counts as handled.
                return true;
            }
            default:
                return com.sigmob.sdk.nativead.b.d((com.sigmob.sdk.nativead.b)object, view);
        }
    }
}
