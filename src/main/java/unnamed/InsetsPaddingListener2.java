/*
 * Applies system bar and display cutout insets as padding. The view gets its base padding plus the
 * left, right and bottom insets, while the top inset goes to the optional toolbar as top padding
 * and extra height. Base values are kept in fields and added fresh on each dispatch, so repeated
 * inset passes never stack.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * 通用的 Insets 适配监听器，同时处理普通边距与 Toolbar 的顶部 inset。
 */
public final class InsetsPaddingListener2 implements OnApplyWindowInsetsListener {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final Toolbar toolbar;
    public final int toolbarPaddingLeft;
    public final int toolbarPaddingRight;
    public final int toolbarPaddingBottom;
    public final int toolbarBaseHeight;

    public InsetsPaddingListener2(
            int paddingLeft,
            int paddingTop,
            int paddingRight,
            int paddingBottom,
            Toolbar toolbar,
            int toolbarPaddingLeft,
            int toolbarPaddingRight,
            int toolbarPaddingBottom,
            int toolbarBaseHeight) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.toolbar = toolbar;
        this.toolbarPaddingLeft = toolbarPaddingLeft;
        this.toolbarPaddingRight = toolbarPaddingRight;
        this.toolbarPaddingBottom = toolbarPaddingBottom;
        this.toolbarBaseHeight = toolbarBaseHeight;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Top padding stays at its base value; the top inset is applied only through the toolbar,
        // so with no toolbar it is not applied at all.
        v.setPadding(
                paddingLeft + bars.left,
                paddingTop,
                paddingRight + bars.right,
                paddingBottom + bars.bottom);
        if (toolbar != null) {
            // Toolbar left and right padding ignore the side insets and use only their base
            // values.
            toolbar.setPadding(toolbarPaddingLeft, bars.top, toolbarPaddingRight, toolbarPaddingBottom);
        }
        if (toolbar != null) {
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            if (lp != null) {
                // For example, a base height of 168 px with a 72 px top inset gives 240 px. Layout
                // params are reset only when that differs, which avoids a new layout request on
                // every dispatch.
                int targetHeight = toolbarBaseHeight + bars.top;
                if (lp.height != targetHeight) {
                    lp.height = targetHeight;
                    toolbar.setLayoutParams(lp);
                }
            }
        }
        return insets;
    }
}
