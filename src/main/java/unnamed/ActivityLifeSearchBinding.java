/*
 * Stores the life search screen's views, each handed in already found, and gives back the outer
 * LinearLayout as the binding root. Nothing here inflates a layout or looks a view up.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/** Views of the life search screen. */
public final class ActivityLifeSearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView clearButton;
    public final TextView emptyText;
    public final LinearLayout emptyView;
    public final LinearLayout historySection;
    public final LinearLayout hotSection;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView resultList;
    public final Button retryButton;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final LinearLayout suggestionPanel;

    /**
     * Each view is stored as given, with no null check. A caller that could not find a view leaves
     * that field null for good, since the fields are final.
     */
    public ActivityLifeSearchBinding(LinearLayout rootView, ImageView clearButton, TextView emptyText, LinearLayout emptyView, LinearLayout historySection, LinearLayout hotSection, SwipeRefreshLayout refreshLayout, RecyclerView resultList, Button retryButton, LinearLayout searchBar, EditText searchInput, LinearLayout suggestionPanel) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.historySection = historySection;
        this.hotSection = hotSection;
        this.refreshLayout = refreshLayout;
        this.resultList = resultList;
        this.retryButton = retryButton;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.suggestionPanel = suggestionPanel;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than View, which Java allows for an override, so callers can
        // use the root as a LinearLayout without a cast.
        return rootView;
    }
}
