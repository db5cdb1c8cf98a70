/*
 * Holds the bind-success layout's root LinearLayout and its start button; getRoot returns that
 * root to whoever attaches the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of the ScaleBindSuccessBinding screen, bound by its owner. */
public final class ScaleBindSuccessBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView btnStart;

    public ScaleBindSuccessBinding(LinearLayout root, TextView btnStart) {
        this.root = root;
        this.btnStart = btnStart;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
