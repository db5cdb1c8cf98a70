package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** One row of the measure page's settings card; its value text is set through the row view. */
public final class SettingRowBinding implements ViewBinding {
    public final View rootView;

    public SettingRowBinding(View rootView) {
        this.rootView = rootView;
    }

    public static SettingRowBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SettingRowBinding(view);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
