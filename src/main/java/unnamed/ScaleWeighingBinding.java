package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of the weighing page (iot_scale_act_weighing): the status line and the live weight with its unit. */
public final class ScaleWeighingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView statusText;
    public final TextView weightValue;
    public final TextView weightUnit;

    public ScaleWeighingBinding(LinearLayout rootView, TextView statusText, TextView weightValue, TextView weightUnit) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.weightValue = weightValue;
        this.weightUnit = weightUnit;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
