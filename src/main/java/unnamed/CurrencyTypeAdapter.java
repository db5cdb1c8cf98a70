/*
 * Converts java.util.Currency values to and from their currency-code strings for Gson. The read
 * method turns a code that the JDK does not recognize into a JsonSyntaxException that quotes the
 * string and gives the reader's path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Currency;
import java.io.IOException;

public class CurrencyTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value(((Currency) obj).getCurrencyCode());
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        String str = jsonReader.nextString();
        try {
            // Currency.getInstance throws IllegalArgumentException for an unknown code, and that
            // exception is kept as the cause of the rethrown error.
            return Currency.getInstance(str);
        } catch (IllegalArgumentException e2) {
            throw new JsonSyntaxException(StringHelper.startBuilder("Failed parsing '", str, "' as Currency; at path ")
                    .append(jsonReader.getPreviousPath()).toString(), e2);
        }
    }
}
