/*
 * View binding over a LinearLayout that must contain tv_title and tv_value; bind checks both
 * children and wraps the root, and getRoot returns that root whatever type holds.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

public final class TitleValueBinding2 implements ViewBinding {
    public final int type;
    public final LinearLayout rootView;

    public TitleValueBinding2(LinearLayout rootView, int i) {
        this.type = i;
        this.rootView = rootView;
    }

    /**
     * i tracks the id being checked, so a failure names the first missing view; the two TextViews
     * are only checked, not stored, and bind always uses type 0.
     */
    public static TitleValueBinding2 bind(View rootView) {
        int i = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle != null) {
            i = R.id.tv_value;
            TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value);
            if (tvValue != null) {
                return new TitleValueBinding2((LinearLayout) rootView, 0);
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            default:
                return this.rootView;
        }
    }
}
