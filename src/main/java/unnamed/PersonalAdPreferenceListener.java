/*
 * Passes the personal-ad switch's current value to a callback each time that preference key
 * changes. The value is read from the stored preferences, not from the instance that sent the
 * notice.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

/**
 * Hands each change of the personal-ad switch ("sp_personal_ad", default on) to the privacy settings.
 */
public final class PersonalAdPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Function1<Object, Object> onChanged;
    private final SharedPreferences preferences;

    @SuppressWarnings("unchecked")
    public PersonalAdPreferenceListener(Function1 onChanged, SharedPreferences preferences) {
        this.onChanged = onChanged;
        this.preferences = preferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("sp_personal_ad".equals(key)) {
            // A missing value reads as true, so a removed key reports personal ads as on.
            onChanged.invoke(preferences.getBoolean(key, true));
        }
    }
}
