/*
 * Accessibility delegate for the calendar's view toggle. After the default node setup it adds a
 * click action whose label names where the toggle leads: year selection while the day view is
 * visible, day selection otherwise.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.wh.yuyabo.R;

public final class YearToggleAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final CalendarFragment picker;

    public YearToggleAccessibilityDelegate(CalendarFragment calendar) {
        this.picker = calendar;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        String string;
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        CalendarFragment calendar = this.picker;
        // 0 is View.VISIBLE, so both INVISIBLE and GONE select the day-selection label.
        if (calendar.daySelectionView.getVisibility() == 0) {
            string = calendar.getString(R.string.mtrl_picker_toggle_to_year_selection);
        } else {
            string = calendar.getString(R.string.mtrl_picker_toggle_to_day_selection);
        }
        // 16 is AccessibilityNodeInfo.ACTION_CLICK, so the string becomes the spoken label for
        // clicking the toggle.
        accessibilityNodeInfoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, string));
    }
}
