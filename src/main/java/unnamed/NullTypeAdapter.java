/*
 * Gson adapter that discards data in both directions: reading consumes one whole JSON value and
 * returns null, and writing always emits JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class NullTypeAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue also skips a nested array or object, which keeps the reader aligned on the
        // next token.
        jsonReader.skipValue();
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.nullValue();
    }
}
