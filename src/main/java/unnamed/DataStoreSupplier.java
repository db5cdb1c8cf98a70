/*
 * Lazily produces a value from a wrapped Function0, with selector choosing the treatment: 0
 * returns an empty list when the call throws SSLPeerUnverifiedException, 1 checks a java.io.File's
 * extension and returns its absolute file, and any other value checks an okio Path's name and
 * returns the path.
 */
package unnamed;

import java.io.File;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

import okio.Path;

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
                // A handshake's peer certificates: none when the peer is unverified.
                try {
                    return function.invoke();
                } catch (Throwable e) {
                    if (e instanceof SSLPeerUnverifiedException) {
                        return CollectionsKt.emptyList();
                    }
                    // Any other throwable propagates unchanged.
                    throw e;
                }
            case 1: {
                // The preferences file of a PreferenceDataStoreFactory store.
                File file = (File) function.invoke();
                // getExtension returns the text after the last dot, so "settings.preferences_pb"
                // passes while "settings.pb" or a name with no dot throws.
                if (!FilesKt.getExtension(file).equals(PREFERENCES_EXTENSION)) {
                    throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: " + PREFERENCES_EXTENSION);
                }
                return file.getAbsoluteFile();
            }
            default: {
                // The same for a store kept at an okio path.
                Path path = (Path) function.invoke();
                // Path names are checked by suffix with the dot included; unlike the File branch,
                // the path is returned as given, not made absolute.
                if (!path.name().endsWith("." + PREFERENCES_EXTENSION)) {
                    throw new IllegalStateException("File extension for file: " + path + " does not match required extension for Preferences file: " + PREFERENCES_EXTENSION);
                }
                return path;
            }
        }
    }

    private static final String PREFERENCES_EXTENSION = "preferences_pb";
}
