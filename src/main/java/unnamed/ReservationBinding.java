/*
 * Keeps eight view references from one screen's layout as public final fields, set once in the
 * constructor, so screen code reads them directly instead of searching the hierarchy again.
 * getRoot returns the outer LinearLayout, which meets the ViewBinding contract.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

/** Holds the views of one screen; the screen that inflates the layout looks them up and hands them in. */
public final class ReservationBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton back;
    public final TextView cancelAll;
    public final LinearLayout empty;
    public final TextView emptyText;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final TabLayout tabs;

    /**
     * No argument is checked for null. Each field holds exactly what the caller passes, and
     * nothing here ties the views to one another or to root.
     */
    public ReservationBinding(LinearLayout root, ImageButton back, TextView cancelAll, LinearLayout empty, TextView emptyText, RecyclerView list, SwipeRefreshLayout refresh, TabLayout tabs) {
        this.root = root;
        this.back = back;
        this.cancelAll = cancelAll;
        this.empty = empty;
        this.emptyText = emptyText;
        this.list = list;
        this.refresh = refresh;
        this.tabs = tabs;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
