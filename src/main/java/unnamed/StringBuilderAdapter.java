package unnamed;

import com.google.gson.TypeAdapter;

/**
 * Adapts a StringBuilder to JSON
 */
public class StringBuilderAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonStreamReader in) {
        // A JSON null is consumed and gives a null builder. Any other token is read as a string.
        if (in.peekToken() == 9) {
            in.skipNull();
            return null;
        }
        return new StringBuilder(in.readString());
    }

    @Override
    public final void write(JsonStreamWriter out, Object value) {
        // A null builder is written as JSON null.
        out.writeString(value == null ? null : ((StringBuilder) value).toString());
    }
}
