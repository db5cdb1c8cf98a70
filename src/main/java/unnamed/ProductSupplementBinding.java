/*
 * Gives its screen typed references to a back button, a nested binding, a list and a swipe-refresh
 * container, all rooted in a LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Holds the views of one screen; the screen that inflates the layout looks them up and hands them in. */
public final class ProductSupplementBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    /**
     * A nested binding rather than a single view; its child views are reached through it.
     */
    public final TitleValueBinding empty;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final int bindingType;

    public ProductSupplementBinding(LinearLayout root, ImageButton backButton, TitleValueBinding empty, RecyclerView list, SwipeRefreshLayout refresh, int bindingType) {
        this.root = root;
        this.backButton = backButton;
        this.empty = empty;
        this.list = list;
        this.refresh = refresh;
        this.bindingType = bindingType;
    }

    /**
     * Returns the LinearLayout typed as View, as the ViewBinding contract requires.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
