/*
 * View binding for an article list screen that holds a frame layout root, a nested header binding
 * and a recycler view; getRoot returns the frame layout, which is the top of the whole tree.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ArticleListBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final LayoutBinding header;
    public final RecyclerView recyclerView;

    public ArticleListBinding(FrameLayout frameLayout, LayoutBinding layoutBinding, RecyclerView recyclerView) {
        this.rootLayout = frameLayout;
        this.header = layoutBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
