package unnamed;

import com.google.gson.TypeAdapter;

import java.net.InetAddress;

/**
 * Gson adapter that stores an InetAddress as its textual host address.
 */
public class InetAddressAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(ee1 jsonReader) {
        try {
            // token 9 is a JSON null
            if (jsonReader.B() == 9) {
                jsonReader.x();
                return null;
            }
            // A host name rather than a literal address can trigger a lookup. Its checked
            // UnknownHostException escapes unchecked through rethrow.
            return InetAddress.getByName(jsonReader.z());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(me1 jsonWriter, Object value) {
        InetAddress inetAddress = (InetAddress) value;
        // A null address hands null to the writer.
        jsonWriter.r(inetAddress == null ? null : inetAddress.getHostAddress());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
