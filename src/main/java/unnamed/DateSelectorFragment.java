/*
 * Fragment that restores a theme resource id and calendar constraints in onCreate, reading them
 * from the saved state or else from the fragment arguments, and writes the same keys back in
 * onSaveInstanceState.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DateSelectorFragment<S> extends ListenerFragment {

    public int themeResId;

    public CalendarConstraints calendarConstraints;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, so the arguments bundle supplies the same
        // keys.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        themeResId = savedInstanceState.getInt("THEME_RES_ID_KEY");
        // Constraints are read only when no date selector is stored; a non-null DATE_SELECTOR_KEY
        // goes to SelectorHelper.reject() instead.
        if (savedInstanceState.getParcelable("DATE_SELECTOR_KEY") == null) {
            calendarConstraints = savedInstanceState.getParcelable("CALENDAR_CONSTRAINTS_KEY");
        } else {
            SelectorHelper.reject();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        inflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
        throw null;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("THEME_RES_ID_KEY", themeResId);
        // Stores null for this key every time, so a bundle saved here passes the DATE_SELECTOR_KEY
        // check in onCreate.
        outState.putParcelable("DATE_SELECTOR_KEY", null);
        outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
    }
}
