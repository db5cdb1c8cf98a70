/*
 * Frame layout parameters that add a layoutMode value.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class GravityLayoutParams extends FrameLayout.LayoutParams {
    public LayoutMode layoutMode;

    /**
     * Only this constructor sets width to MATCH_PARENT (-1) and layoutMode to Content. The copying
     * and attribute constructors leave layoutMode null.
     */
    public GravityLayoutParams(int height) {
        super(-1, height);
        this.layoutMode = LayoutMode.Content;
    }

    public GravityLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public GravityLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public GravityLayoutParams(FrameLayout.LayoutParams source) {
        super(source);
    }
}
