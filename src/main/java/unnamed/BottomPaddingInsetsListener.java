package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a page's own bottom padding and adds the system bars' or the keyboard's height below it,
 * whichever is taller, so the form's last field and button stay above both.
 */
public final class BottomPaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int bottom;
    public final int kind;

    public BottomPaddingInsetsListener(int bottom, int kind) {
        this.bottom = bottom;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        Insets bars = compat.getInsets(WindowInsetsCompat.Type.systemBars());
        int imeBottom = compat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                this.bottom + Math.max(bars.bottom, imeBottom));
        return compat;
    }
}
