/*
 * Keeps the permission-prep screen's views as final public fields, set once by the constructor, so
 * the owning screen reaches its root, start-scan button and permission list without any view
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of the ScalePermissionPrepBinding screen, bound by its owner. */
public final class ScalePermissionPrepBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView startScanButton;
    public final RecyclerView permissionList;

    public ScalePermissionPrepBinding(LinearLayout root, TextView startScanButton, RecyclerView permissionList) {
        this.root = root;
        this.startScanButton = startScanButton;
        this.permissionList = permissionList;
    }

    /**
     * The root layout is the view that gets attached as the screen's content.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
