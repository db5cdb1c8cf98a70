/*
 * Gson adapter that writes java.net.URI values as ASCII strings and reads them back.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import java.net.URI;
import java.net.URISyntaxException;
import java.io.IOException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        URI uri = (URI) value;
        // toASCIIString percent-encodes non-ASCII characters, so a path like /café is written as
        // /caf%C3%A9.
        writer.value(uri == null ? null : uri.toASCIIString());
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Both a JSON null and the literal string "null" read as null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            String text = reader.nextString();
            if (text.equals("null")) {
                return null;
            }
            return new URI(text);
        } catch (URISyntaxException e) {
            // A string URI cannot parse, such as "a b", surfaces as a JsonIOException wrapping the
            // syntax error.
            throw new JsonIOException(e);
        }
    }
}
