/*
 * Both views are fixed at construction and read straight from the public final fields; this class
 * sets no listeners or state on them.
 */
package unnamed;

import android.view.View;

/**
 * An earn card's two action buttons.
 */
public final class EarnBinding {
    public final View primaryButton;
    public final View secondaryButton;

    public EarnBinding(View primaryButton, View secondaryButton) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
