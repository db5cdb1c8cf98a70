/*
 * A Gson adapter that reads and writes InetAddress values as JSON strings, with JSON null mapping
 * to a null address in both directions. Reading goes through InetAddress.getByName, which can
 * resolve host names as well as literal addresses. Any exception from reading is rethrown
 * unchanged.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.net.InetAddress;

public class InetAddressAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) {
        try {
            // The null token is consumed so the reader moves past it before null is returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            return InetAddress.getByName(jsonReader.nextString());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws java.io.IOException {
        InetAddress inetAddress = (InetAddress) value;
        // getHostAddress writes the numeric address, so a host name that was read in comes back
        // out as an address, not as the name.
        jsonWriter.value(inetAddress == null ? null : inetAddress.getHostAddress());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as is, checked or not.
        // The RuntimeException return type only lets the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
