/*
 * Pads a view so its content clears the system insets, adding the base left, right and bottom
 * padding given at construction to the inset sizes. Mode 0 uses system bars plus display cutout
 * and also raises the bottom by the part of the keyboard above the bars. Any other mode uses
 * navigation bars plus cutout and ignores the keyboard. Top padding is always kept, and the insets
 * are passed on unconsumed.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.brivelix.web.ui.activity.BrivelixWebActivity;

// Sigmob's own extra-callback role (onAddExtra) is left out.
public final class WindowInsetsPadding implements OnApplyWindowInsetsListener {
    public final int bottom;
    public final int left;
    public final int mode;
    public final int right;

    /**
     * Arguments are left, right, bottom, then mode.
     */
    public WindowInsetsPadding(int i, int i2, int i3, int i4) {
        this.mode = i4;
        this.left = i;
        this.right = i2;
        this.bottom = i3;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        switch (this.mode) {
            case 0: {
                long[] timings = BrivelixWebActivity.RETRY_DELAYS;
                view.getClass();
                compat.getClass();
                Insets insets = compat.getInsets(WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout());
                insets.getClass();
                int imeBottom = compat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                int barBottom = insets.bottom;
                // Part of the keyboard height that reaches above the system bars
                int overlap = imeBottom - barBottom;
                // An IME inset of 900 px over a 120 px bar gives 780 extra, so with base bottom 16
                // the padding is 16 + 120 + 780 = 916. With the keyboard hidden, the IME inset is
                // 0 and the negative overlap clamps to 0.
                int keyboardExtra = overlap < 0 ? 0 : overlap;
                int paddingLeft = this.left + insets.left;
                int paddingRight = this.right + insets.right;
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, this.bottom + barBottom + keyboardExtra);
                return compat;
            }
            default: {
                view.getClass();
                compat.getClass();
                Insets insets = compat.getInsets(WindowInsetsCompat.Type.navigationBars()
                        | WindowInsetsCompat.Type.displayCutout());
                insets.getClass();
                int paddingLeft = this.left + insets.left;
                int paddingRight = this.right + insets.right;
                int paddingBottom = this.bottom + insets.bottom;
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                return compat;
            }
        }
    }
}
