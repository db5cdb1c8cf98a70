/*
 * Lazily supplies a storage handle chosen by kind: 0 gives a DataStore file named by fileName, 1
 * gives a preferences DataStore file with a prefixed name, and any other kind gives a private
 * SharedPreferences.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;
import androidx.datastore.preferences.PreferenceDataStoreFile;

import kotlin.jvm.functions.Function0;

public final class DataStoreProvider implements Function0 {
    public final int kind;
    public final Context context;
    public final String fileName;

    public DataStoreProvider(Context context, String str, int i) {
        this.kind = i;
        this.context = context;
        this.fileName = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        String str = this.fileName;
        Context context = this.context;
        switch (i) {
            case 0:
                return DataStoreFile.dataStoreFile(context, str);
            case 1:
                // The prefix is joined directly, so fileName "settings" becomes
                // "local_store_settings".
                return PreferenceDataStoreFile.preferencesDataStoreFile(context, "local_store_".concat(str));
            default:
                // Reached for every kind except 0 and 1, negatives included.
                return context.getSharedPreferences(str, Context.MODE_PRIVATE);
        }
    }
}
