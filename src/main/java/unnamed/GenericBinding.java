/*
 * Keeps a LinearLayout root, two TextViews, one more view and an int type tag, all given by the
 * owner that inflates the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of the GenericBinding screen, bound by its owner. */
public final class GenericBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView firstView;
    public final TextView secondView;
    public final View thirdView;
    /**
     * An int tag rather than a view; the class itself never reads it.
     */
    public final int bindingType;

    public GenericBinding(LinearLayout root, TextView firstView, TextView secondView, View thirdView, int bindingType) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.bindingType = bindingType;
    }

    @Override
    public View getRoot() {
        // The LinearLayout passed first is what getRoot hands out.
        return this.root;
    }
}
