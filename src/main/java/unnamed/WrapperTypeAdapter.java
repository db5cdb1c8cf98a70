package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

public class WrapperTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // null token
        if (reader.peek() == JsonToken.NULL) {
            // The null token is consumed so the reader advances. Null maps to null, not to an
            // empty number.
            reader.nextNull();
            return null;
        } else {
            return new LazilyParsedNumber(reader.nextString());
        }
    }

    @Override
    public final void write(final JsonWriter writer, final Object value) throws IOException {
        writer.value((LazilyParsedNumber) value);
    }
}
