/*
 * Serves one view and offset in two roles: as a lazy value, get_2 passes them to one of four
 * static adapter helpers chosen by kind; as an insets listener, it sets the view's top padding
 * from the system insets.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.velrilio.gromore.BannerAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class InsetsPaddingValue implements LogFactory.ILazyValue, OnApplyWindowInsetsListener {
    public final int kind;

    public final View view;

    public final int offset;

    public InsetsPaddingValue(View view, int i, int i2) {
        this.kind = i2;
        this.view = view;
        this.offset = i;
    }

    @Override
    public Object get_2() {
        switch (this.kind) {
            case 0:
                return BannerAdAdapter.f(this.view, this.offset);
            case 1:
                return com.velrilio.csj.BannerAdAdapter.k(this.view, this.offset);
            case 2:
                return BannerAdAdapter.l(this.view, this.offset);
            // Any kind other than 0, 1 or 2 uses this last helper.
            default:
                return com.velrilio.csj.BannerAdAdapter.l(this.view, this.offset);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets insets2 = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        View view2 = this.view;
        // Top padding becomes the system bar or cutout top inset plus offset, replacing the old
        // value so repeated dispatches do not stack: inset 24 with offset 8 gives 32.
        view2.setPadding(view2.getPaddingLeft(), insets2.top + this.offset, view2.getPaddingRight(), view2.getPaddingBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
