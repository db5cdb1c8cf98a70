package unnamed;

import com.google.gson.TypeAdapter;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        int token = reader.peek();
        if (token == 9) {
            // Token 9 is consumed with nextNull and yields null.
            reader.nextNull();
            return null;
        }
        // Booleans may also arrive as strings.
        if (token == 6) {
            // parseBoolean gives true only for "true" in any letter case. Any other string,
            // including an empty one, gives false.
            return Boolean.parseBoolean(reader.nextString());
        }
        return Boolean.valueOf(reader.nextBoolean());
    }

    @Override
    public final void write(JsonTokenWriter writer, Object value) {
        writer.value((Boolean) value);
    }
}
