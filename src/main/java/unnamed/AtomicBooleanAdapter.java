/*
 * Gson type adapter that reads a JSON boolean into a new AtomicBoolean and writes an AtomicBoolean
 * back as a plain JSON boolean.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.io.IOException;

public class AtomicBooleanAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // nextBoolean accepts only a boolean token, so a JSON null here makes the read fail.
        return new AtomicBoolean(jsonReader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // Writes the value held at serialization time; the cast fails for any other type.
        jsonWriter.value(((AtomicBoolean) obj).get());
    }
}
