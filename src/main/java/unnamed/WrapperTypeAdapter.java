package unnamed;

import com.google.gson.TypeAdapter;

public class WrapperTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(final ee1 reader) {
        // null token
        if (reader.B() == 9) {
            // The null token is consumed so the reader advances. Null maps to null, not to an
            // empty StringValue.
            reader.x();
            return null;
        } else {
            return new StringValue(reader.z());
        }
    }

    @Override
    public final void write(final me1 writer, final Object value) {
        writer.q((StringValue) value);
    }
}
