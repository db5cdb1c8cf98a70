/*
 * Gson adapter that reads and writes UUIDs as their string form. JSON null maps to Java null in
 * both directions. A string that is not a valid UUID fails with a JsonSyntaxException that names
 * the value and its JSON path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.util.UUID;
import java.io.IOException;

/**
 * 自定义 UUID Adapter
 */
public class UuidTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // 9: null token
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // nextString also accepts a number token as text, and any other token type makes it throw.
        String str = jsonReader.nextString();
        try {
            return UUID.fromString(str);
        } catch (IllegalArgumentException e) {
            throw new JsonSyntaxException("Failed parsing '" + str + "' as UUID; at path " + jsonReader.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // Any value that is not a UUID fails this cast with a ClassCastException.
        UUID uuid = (UUID) value;
        jsonWriter.value(uuid == null ? null : uuid.toString());
    }
}
