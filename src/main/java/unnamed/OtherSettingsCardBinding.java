package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** The measure page's settings card; its rows are found by id from the root. */
public final class OtherSettingsCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    /** Which of the merged card bindings this is (the measure page passes 1). */
    public final int kind;

    public OtherSettingsCardBinding(LinearLayout rootView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
