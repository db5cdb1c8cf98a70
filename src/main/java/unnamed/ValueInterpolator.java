/*
 * Contract that reads an object from a Lottie JsonReader using a float argument, passing on any
 * IOException.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueInterpolator {
    Object interpolate(JsonReader obj, float f) throws IOException;
}
