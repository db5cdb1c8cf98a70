/*
 * View binding over a LinearLayout root shared by several layouts, with the layout variant
 * recorded in __bindingType. Each static bind method looks up its required child TextViews in
 * order and builds the binding only when all are found; otherwise it raises a null-pointer error
 * naming the first missing id. The children are checked but not kept, and getRoot returns the root
 * for every variant.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

public final class TitleValueBinding implements ViewBinding {
    public final int __bindingType;
public final LinearLayout rootView;

    public static TitleValueBinding bind(View view) {
        int id = R.id.tv_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
        if (textView != null) {
            // id is advanced before each lookup, so a failure reports the id that was actually
            // missing; e.g. a view with tv_title but no tv_value reports tv_value.
            id = R.id.tv_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
            if (textView2 != null) {
                return new TitleValueBinding((LinearLayout) view, 0);
            }
        }
        String name = view.getResources().getResourceName(id);
        Errors.raiseNullPointer("Missing required view with ID: ".concat(name));
        return null;
    }

    public static TitleValueBinding bindTitleValue(View view) {
        int id = R.id.user_font_check;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.user_font_check);
        if (textView != null) {
            id = R.id.user_font_label;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.user_font_label);
            if (textView2 != null) {
                id = R.id.user_font_preview;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.user_font_preview);
                if (textView3 != null) {
                    return new TitleValueBinding((LinearLayout) view, 2);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        Errors.raiseNullPointer("Missing required view with ID: ".concat(name));
        return null;
    }

        public TitleValueBinding(LinearLayout rootView, int bindingType) {
        this.__bindingType = bindingType;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        switch (this.__bindingType) {
            case 0:
            case 1:
            case 2:
default:
                return rootView;
        }
    }
}
