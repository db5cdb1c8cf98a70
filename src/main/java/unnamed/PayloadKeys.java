/*
 * Prebuilt key sets for a streaming JSON reader: one matching "ef", the other matching "ty" and
 * "v".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PayloadKeys {
    public static final JsonReader.Options PRIMARY_KEYS;
    public static final JsonReader.Options SECONDARY_KEYS;

    static {
        PRIMARY_KEYS = JsonReader.Options.of("ef");
        SECONDARY_KEYS = JsonReader.Options.of("ty", "v");
    }
}
