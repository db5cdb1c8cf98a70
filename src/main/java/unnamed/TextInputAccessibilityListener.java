/*
 * Listens for touch-exploration changes and, for text fields with input type zero, toggles whether
 * the delegate's view is important for accessibility.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TextInputAccessibilityListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final com.google.android.material.textfield.d delegate;

    public TextInputAccessibilityListener(com.google.android.material.textfield.d delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        com.google.android.material.textfield.d delegate = this.delegate;
        TextView textView = delegate.h;
        if (textView == null || textView.getInputType() != 0) {
            return;
        }
        // With touch exploration on, the view is marked not important (2); otherwise it is marked
        // important (1). Nothing changes when the text view is missing or its input type is
        // non-zero.
        delegate.d.setImportantForAccessibility(enabled ? 2 : 1);
    }
}
