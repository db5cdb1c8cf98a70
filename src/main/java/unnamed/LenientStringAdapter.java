package unnamed;

import com.google.gson.TypeAdapter;

public class LenientStringAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) {
        // JSON null reads as null and a boolean reads as "true" or "false". Every other token goes
        // through nextString.
        int token = jsonReader.peek();
        if (token == 9) {
            jsonReader.nextNull();
            return null;
        }
        if (token == 8) {
            return Boolean.toString(jsonReader.nextBoolean());
        }
        return jsonReader.nextString();
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) {
        // Writes the value as a JSON string; a non-String value fails the cast.
        jsonWriter.value((String) obj);
    }
}
