/*
 * Binds the browser history screen: a back button, four tabs (all, article, course, video), the
 * list and an empty-state text, under a LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Holds the views of one screen; the screen that inflates the layout looks them up and hands them in. */
public final class ActivityUserMineBrowserHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final TextView emptyView;
    public final RecyclerView list;
    public final TextView tabAll;
    public final TextView tabArticle;
    public final TextView tabCourse;
    public final TextView tabVideo;

    /**
     * Each view is stored as given, with no null check, and the final fields keep it for the
     * binding's whole life.
     */
    public ActivityUserMineBrowserHistoryBinding(LinearLayout root, ImageButton backButton, TextView emptyView, RecyclerView list, TextView tabAll, TextView tabArticle, TextView tabCourse, TextView tabVideo) {
        this.root = root;
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.list = list;
        this.tabAll = tabAll;
        this.tabArticle = tabArticle;
        this.tabCourse = tabCourse;
        this.tabVideo = tabVideo;
    }

    @Override
    public View getRoot() {
        // Returns the outer LinearLayout as a plain View, as ViewBinding declares.
        return this.root;
    }
}
