/*
 * Holds the scale scan screen's views as final public fields set by the constructor. These are a
 * hero layout, a scanning layout, the ripple view, the scan status and discovered-title texts, the
 * devices list, a rescan button and the nested binding of the scan-failure layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.brivelix.iot.scale.impl.ui.view.ScaleScanRippleView;

/** Views of the scale scan screen (iot_scale_act_device_scan), bound by ScaleScanActivity.inflateBinding. */
public final class ScaleScanViewBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final TextView rescanButton;
    /**
     * This is a whole binding rather than a single view, so the failure layout's own views are
     * reached through it.
     */
    public final SharedViewBinding scanFailLayout;
    public final FrameLayout heroLayout;
    public final LinearLayout scanningLayout;
    public final RecyclerView devicesList;
    public final TextView discoveredTitle;
    public final TextView scanStatus;
    public final ScaleScanRippleView scanRipple;

    public ScaleScanViewBinding(LinearLayout contentLayout, TextView rescanButton, SharedViewBinding scanFailLayout,
            FrameLayout heroLayout, LinearLayout scanningLayout, RecyclerView devicesList, TextView discoveredTitle,
            TextView scanStatus, ScaleScanRippleView scanRipple) {
        this.contentLayout = contentLayout;
        this.rescanButton = rescanButton;
        this.scanFailLayout = scanFailLayout;
        this.heroLayout = heroLayout;
        this.scanningLayout = scanningLayout;
        this.devicesList = devicesList;
        this.discoveredTitle = discoveredTitle;
        this.scanStatus = scanStatus;
        this.scanRipple = scanRipple;
    }

    /**
     * The outermost view is contentLayout; there is no separate root field.
     */
    @Override
    public View getRoot() {
        return this.contentLayout;
    }
}
