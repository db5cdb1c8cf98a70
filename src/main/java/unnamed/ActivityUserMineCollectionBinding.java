/*
 * Binds the collection screen: a back button, three tabs (article, course, video) with no all tab,
 * the list and a FrameLayout empty state, under a LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Holds the views of one screen; the screen that inflates the layout looks them up and hands them in. */
public final class ActivityUserMineCollectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final FrameLayout empty;
    public final RecyclerView list;
    public final TextView tabArticle;
    public final TextView tabCourse;
    public final TextView tabVideo;
    /**
     * An int the caller supplies, stored unchanged. It is not a view, and getRoot does not use it.
     */
    public final int bindingType;

    public ActivityUserMineCollectionBinding(LinearLayout root, ImageButton backButton, FrameLayout empty, RecyclerView list, TextView tabArticle, TextView tabCourse, TextView tabVideo, int bindingType) {
        this.root = root;
        this.backButton = backButton;
        this.empty = empty;
        this.list = list;
        this.tabArticle = tabArticle;
        this.tabCourse = tabCourse;
        this.tabVideo = tabVideo;
        this.bindingType = bindingType;
    }

    @Override
    public View getRoot() {
        // Returns the outer LinearLayout as a plain View.
        return this.root;
    }
}
