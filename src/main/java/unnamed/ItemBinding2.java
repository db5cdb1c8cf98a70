/*
 * View binding for a LinearLayout row holding a title TextView and an EditText input; getRoot
 * returns that LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBinding2 implements ViewBinding {

    public final LinearLayout root;
    public final EditText inputView;
    public final TextView titleView;

    /**
     * The constructor takes the title before the input, unlike the field order.
     */
    public ItemBinding2(LinearLayout linearLayout, TextView textView, EditText editText) {

        this.root = linearLayout;
        this.titleView = textView;
        this.inputView = editText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
