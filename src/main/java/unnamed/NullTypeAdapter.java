package unnamed;

import com.google.gson.TypeAdapter;

/**
 * Reading skips the whole JSON value and yields null; writing always emits JSON null.
 */
public final class NullTypeAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonTokenReader jsonReader) {
        jsonReader.skipValue();
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonTokenWriter jsonWriter, Object obj) {
        jsonWriter.writeNull();
    }
}
