/*
 * Binding for a LinearLayout row holding a label TextView and a value TextView. bind looks up both
 * children by id and builds the binding, and getRoot returns the row.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

public final class UserInfoBinding implements ViewBinding {
    public final int variant;
    public final TextView userInfoLabel;
    public final TextView userInfoValue;

    public UserInfoBinding(LinearLayout linearLayout, TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.rootLayout = linearLayout;
        this.userInfoLabel = textView;
        this.userInfoValue = textView2;
    }

    public final LinearLayout rootLayout;

    public static UserInfoBinding bind(View view) {
        // i always holds the id being looked up, so on failure the message names the first child
        // that is missing.
        int i = R.id.user_info_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.user_info_label);
        if (textView != null) {
            i = R.id.user_info_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.user_info_value);
            if (textView2 != null) {
                // The root must be a LinearLayout or the cast fails. Bindings built here always
                // get variant 2.
                return new UserInfoBinding((LinearLayout) view, textView, textView2, 2);
            }
        }
        ErrorThrower.throwWithMessage("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Reached only if throwWithMessage returns normally, in which case the caller receives
        // null.
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i = this.variant;
        // The variant is read but not used, so every variant returns the same root.
        return this.rootLayout;
    }
}
