/*
 * Lottie JsonReader option set for matching the keys nm, p, s, hd and d; selectName returns their
 * index in this order, 0 to 4.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class KeyNames {

    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
