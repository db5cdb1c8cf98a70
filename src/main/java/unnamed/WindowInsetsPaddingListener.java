/*
 * Keeps the scroll view's bottom padding clear of the keyboard or navigation bar whenever window
 * insets change. The density converts the fixed dp margins to pixels.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final float density;
    public final ScreenBinding host;

    public WindowInsetsPaddingListener(ScreenBinding screenBinding, float f) {
        this.host = screenBinding;
        this.density = f;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        view.getClass();
        windowInsetsCompat.getClass();
        int i = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        int i2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        NestedScrollView nestedScrollView = (NestedScrollView) this.host.scrollView;
        float f = this.density;
        // With the keyboard up, the padding is 16dp above it; otherwise it is at least 52dp. For
        // example, at density 2.0 with a 48px nav bar, max(104, 32+48) = 104, and a 600px keyboard
        // gives 632.
        if (i2 > 0) {
            i = StateFlowFactory.roundToInt(16 * f) + i2;
        } else {
            i = Math.max(StateFlowFactory.roundToInt(52 * f), StateFlowFactory.roundToInt(16 * f) + i);
        }
        nestedScrollView.setPadding(nestedScrollView.getPaddingLeft(), nestedScrollView.getPaddingTop(), nestedScrollView.getPaddingRight(), i);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
