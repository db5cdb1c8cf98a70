/*
 * Final subclass of LinearLayout.LayoutParams that adds no state and forwards each of its five
 * constructors to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LinearLayoutParams extends LinearLayout.LayoutParams {

    /**
     * The arguments are width then height, each in pixels or a MATCH_PARENT or WRAP_CONTENT
     * constant.
     */
    public LinearLayoutParams(final int n, final int n2) {
        super(n, n2);
    }

    public LinearLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public LinearLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LinearLayoutParams(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public LinearLayoutParams(final LinearLayout.LayoutParams source) {
        super(source);
    }
}
