package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.velrilio.sdk.common.logger.LogFactory;

/**
 * By kind: 13 the csj splash load-timeout log line, 14 the meishu one; 7 keeps a view's bottom
 * padding at its first value plus the navigation bar inset (the article page's insets listener).
 */
public final class LazyTimeoutLog implements LogFactory.ILazyValue, OnApplyWindowInsetsListener {
    public final int value;
    public final int kind;

    public LazyTimeoutLog(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        if (this.kind == 13) {
            return com.velrilio.csj.SplashAdAdapter.loadTimeoutLog(this.value);
        }
        return com.velrilio.meishu.SplashAdAdapter.loadTimeoutLogMessage(this.value);
    }

    /** The bottom padding becomes the first value plus the navigation bar inset, e.g. 16 + 48 = 64. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.value + insets.bottom);
        return windowInsets;
    }
}
