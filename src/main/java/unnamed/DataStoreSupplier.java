package unnamed;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

/**
 * Runs one of three calls on the wrapped function when invoked. Selector 0 and 1 pick the first
 * two; any other value takes the last.
 */
public final class DataStoreSupplier implements Function0 {
    public final int selector;
    public final Function0 function;

    public DataStoreSupplier(Function0 function0, int i) {
        this.selector = i;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function = this.function;
        switch (this.selector) {
            case 0:
                return Handshake.a(function);
            case 1:
                return PreferenceDataStoreFactory.a(function);
            default:
                return PreferenceDataStoreFactory.b(function);
        }
    }
}
