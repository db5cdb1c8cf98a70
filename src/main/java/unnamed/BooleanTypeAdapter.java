/*
 * Gson adapter that reads JSON booleans, boolean strings and null, and writes Boolean values back
 * as JSON booleans.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            // A null token is consumed with nextNull and yields null.
            reader.nextNull();
            return null;
        }
        // Booleans may also arrive as strings.
        if (token == JsonToken.STRING) {
            // parseBoolean gives true only for "true" in any letter case, so "TRUE" is true while
            // "yes" or "1" is false.
            return Boolean.parseBoolean(reader.nextString());
        }
        // Any other token, a number included, makes nextBoolean throw.
        return Boolean.valueOf(reader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value is written as JSON null.
        writer.value((Boolean) value);
    }
}
