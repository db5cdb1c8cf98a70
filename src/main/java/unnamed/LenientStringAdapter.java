/*
 * Gson adapter for strings that also accepts JSON booleans, turning them into "true" or "false",
 * and writes values back as JSON strings.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class LenientStringAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        // A JSON null is consumed and read as Java null.
        if (token == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        if (token == JsonToken.BOOLEAN) {
            return Boolean.toString(jsonReader.nextBoolean());
        }
        // Numbers arrive here too, since Gson's nextString returns a number token's text, e.g. 12
        // reads as "12"; objects and arrays throw IllegalStateException.
        return jsonReader.nextString();
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A non-String value throws ClassCastException; null is written as JSON null.
        jsonWriter.value((String) obj);
    }
}
