/*
 * Holds the views of one row layout: a LinearLayout root, a title TextView and a FrameLayout
 * container.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout rootView;
    public final TextView titleView;

    public ItemBinding(LinearLayout rootView, TextView titleView, FrameLayout container) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
