/*
 * A window-insets listener that keeps a view clear of the system bars and display cutouts. It sets
 * the view's padding to fixed base values plus the current insets. Both mode branches do the same
 * work: left, right and bottom add the inset on that side, while top stays at its base value. The
 * insets are returned unconsumed.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;
    /**
     * The base paddings are captured once at construction. Each inset pass recomputes from them,
     * so repeated callbacks do not keep adding to the padding.
     */
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    /**
     * The argument order is left, top, right, bottom, with the mode last.
     */
    public PaddingInsetsListener(int i, int i2, int i3, int i4, int i5) {
        this.mode = i5;
        this.paddingLeft = i;
        this.paddingTop = i2;
        this.paddingRight = i3;
        this.paddingBottom = i4;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.mode) {
            case 0:
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                // For example, a base bottom of 8 with a 48 px navigation bar gives a bottom
                // padding of 56. The top padding ignores the inset.
                view.setPadding(this.paddingLeft + insets.left, this.paddingTop, this.paddingRight + insets.right, this.paddingBottom + insets.bottom);
                return windowInsetsCompat;
            default:
                Insets insets2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.setPadding(this.paddingLeft + insets2.left, this.paddingTop, this.paddingRight + insets2.right, this.paddingBottom + insets2.bottom);
                return windowInsetsCompat;
        }
    }
}
