package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an included layout's root; kind tells which include it is (2: a list's empty state).
 */
public final class LayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final int kind;

    public LayoutBinding(LinearLayout root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
