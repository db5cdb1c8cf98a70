/*
 * Handles each click on the font size page, picked by kind: kind 0 closes the page, kind 1 saves
 * the activity's selectedScale and closes, and any other kind picks a size by position in
 * FontScale.ENTRIES and refreshes the activity's selection.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.brivelix.user.impl.ui.activity.UserMineFontSettingActivity;
import com.ft.sdk.FTAutoTrack;

/**
 * Clicks of the font page: 0 goes back, 1 keeps the selected size and closes the page, 2 to 5
 * select small, normal, large and extra large.
 */
public final class FontScaleClickListener implements View.OnClickListener {
    /**
     * The activity is shared with every listener on the page; its selectedScale field holds the
     * pick until kind 1 saves it.
     */
    public final UserMineFontSettingActivity activity;
    public final int kind;

    public FontScaleClickListener(UserMineFontSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The value saved is the enum constant's name, so renaming a FontScale constant
                // makes FontScale.saved fall back to NORMAL.
                activity.getApplicationContext().getSharedPreferences("common_font_scale", Context.MODE_PRIVATE)
                        .edit().putString("font_scale", activity.selectedScale.name()).apply();
                activity.finish();
                return;
            default:
                // The size is taken by position from kind minus 2, so kind 3 gives ENTRIES[1],
                // NORMAL; kinds above 5 or below 0 throw IndexOutOfBoundsException.
                activity.selectedScale = FontScale.ENTRIES.get(kind - 2);
                activity.updateSelection();
        }
    }
}
