package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final void write(me1 writer, Object value) {
        URI uri = (URI) value;
        // A null URI is written as JSON null; otherwise the ASCII form is written, with non-ASCII
        // characters percent-encoded.
        writer.r(uri == null ? null : uri.toASCIIString());
    }

    @Override
    public final Object read(ee1 reader) {
        if (reader.B() == 9) {
            reader.x();
            return null;
        }
        try {
            String text = reader.z();
            // The literal string "null" also reads back as a null URI.
            if (text.equals("null")) {
                return null;
            }
            return new URI(text);
        } catch (URISyntaxException e) {
            // Malformed URI text surfaces as JsonIOException, not URISyntaxException.
            throw new JsonIOException(e);
        }
    }
}
