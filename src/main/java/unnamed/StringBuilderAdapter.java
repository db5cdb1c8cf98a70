/*
 * Gson adapter storing a StringBuilder as a JSON string and reading one back, with JSON null
 * mapping to Java null both ways.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapts a StringBuilder to JSON
 */
public class StringBuilderAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader advances past it.
            in.nextNull();
            return null;
        }
        return new StringBuilder(in.nextString());
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : ((StringBuilder) value).toString());
    }
}
