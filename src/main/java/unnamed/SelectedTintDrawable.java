/*
 * A StateListDrawable that shows one drawable in every state and tints it with the given color,
 * using SRC_ATOP, while selected.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectedTintDrawable extends StateListDrawable {
    public final int tintColor;

    public SelectedTintDrawable(Drawable drawable, int tintColor) {
        this.tintColor = tintColor;
        addState(new int[] { android.R.attr.state_selected }, drawable);
        // The empty state set matches any state, so it serves as the fallback after the selected
        // entry.
        addState(new int[0], drawable);
    }

    @Override
    public final boolean isStateful() {
        // Always true, so the framework keeps calling onStateChange.
        return true;
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        boolean selected = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_selected) {
                selected = true;
            }
        }
        if (selected) {
            setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        // The tint is already applied when the superclass picks the entry, and its result is
        // returned unchanged.
        return super.onStateChange(stateSet);
    }
}
