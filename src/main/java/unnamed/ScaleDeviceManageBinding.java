/*
 * Holds the device page's root LinearLayout and three rows, each a nested TitleValueBinding for
 * the help, name and unbind entries; getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** Views of the scale's device page (iot_scale_act_device_manage): its help, name and unbind rows. */
public final class ScaleDeviceManageBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Nested bindings, so each row's own views are reached through its TitleValueBinding.
     */
    public final TitleValueBinding helpRow;
    public final TitleValueBinding nameRow;
    public final TitleValueBinding unbindRow;

    public ScaleDeviceManageBinding(LinearLayout root, TitleValueBinding helpRow, TitleValueBinding nameRow,
            TitleValueBinding unbindRow) {
        this.root = root;
        this.helpRow = helpRow;
        this.nameRow = nameRow;
        this.unbindRow = unbindRow;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
