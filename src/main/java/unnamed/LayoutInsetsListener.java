package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The mine page's insets (kind 4): the header keeps its initial top padding plus the status bar
 * height, so it starts below the status bar. The insets go on unconsumed.
 */
public final class LayoutInsetsListener implements OnApplyWindowInsetsListener {
    public final View header;
    public final int initialPaddingTop;
    public final int kind;

    public LayoutInsetsListener(View header, int initialPaddingTop, int kind) {
        this.header = header;
        this.initialPaddingTop = initialPaddingTop;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars());
        // The initial padding is added fresh on each dispatch, so repeated insets never pile up.
        this.header.setPadding(this.header.getPaddingLeft(), this.initialPaddingTop + insets.top,
                this.header.getPaddingRight(), this.header.getPaddingBottom());
        return windowInsetsCompat;
    }
}
