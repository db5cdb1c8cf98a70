/*
 * Holds a screen's root layout, two text views and a scan-fail ripple view, plus an int passed in
 * alongside them. All fields are set once in the constructor, and getRoot answers the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.brivelix.iot.scale.impl.ui.view.ScaleScanFailRippleView;

/** Views of the SharedViewBinding screen, bound by its owner. */
public final class SharedViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView extras;
    public final TextView cache;
    public final ScaleScanFailRippleView animationView;
    /**
     * Stored exactly as given; getRoot does not use it.
     */
    public final int bindingType;

    public SharedViewBinding(LinearLayout root, TextView extras, TextView cache, ScaleScanFailRippleView animationView, int bindingType) {
        this.root = root;
        this.extras = extras;
        this.cache = cache;
        this.animationView = animationView;
        this.bindingType = bindingType;
    }

    /**
     * Hands back the root LinearLayout, which is widened to View here.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
