/*
 * Gson adapter that reads and writes numbers as JSON ints, passing JSON null through in both
 * directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // Null token: consume it and yield null
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // nextInt throws NumberFormatException for a value that is not a whole int, such as 1.5,
        // and it is rethrown as JsonSyntaxException.
        try {
            return jsonReader.nextInt();
        }
        catch (final NumberFormatException ex) {
            throw new JsonSyntaxException(ex);
        }
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        final Number n = (Number) o;
        if (n == null) {
            jsonWriter.nullValue();
            return;
        }
        // Non-integral numbers are truncated, so 3.9 is written as 3.
        jsonWriter.value(n.intValue());
    }
}
