package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

public class NumberTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(final ee1 jsonReader) {
        // Null token: consume it and yield null
        if (jsonReader.B() == 9) {
            jsonReader.x();
            return null;
        }
        try {
            return jsonReader.r();
        }
        catch (final NumberFormatException ex) {
            // A malformed number surfaces as JsonSyntaxException rather than
            // NumberFormatException.
            throw new JsonSyntaxException(ex);
        }
    }

    @Override
    public final void write(final me1 jsonWriter, final Object o) {
        final Number n = (Number) o;
        if (n == null) {
            jsonWriter.i();
            return;
        }
        // intValue truncates and wraps, so 2.9 is written as 2 and longs beyond int range lose
        // their high bits.
        jsonWriter.o(n.intValue());
    }
}
