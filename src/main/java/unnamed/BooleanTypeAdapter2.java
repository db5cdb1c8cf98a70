package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads a boolean written as a string ("true"/"false"), or a null token, into a nullable Boolean.
 */
public class BooleanTypeAdapter2 extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        // 9 is the peeked null token
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            reader.nextNull();
            return null;
        }
        return Boolean.valueOf(reader.nextString());
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object value) throws IOException {
        Boolean bool = (Boolean) value;
        writer.value(bool == null ? "null" : bool.toString());
    }
}
