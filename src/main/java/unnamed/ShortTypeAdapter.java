/*
 * Reads and writes short values as JSON numbers, passing JSON null through both ways.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class ShortTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // 9 is the token code for a JSON null
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        int intValue;
        try {
            // nextInt fails on non-integers such as 1.5, and its NumberFormatException is rethrown
            // as JsonSyntaxException.
            intValue = jsonReader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // Accepts -32768 through 65535, and the cast wraps the upper part, so 65535 reads as -1.
        // 70000 throws, with the JSON path in the message.
        if (intValue <= 65535 && intValue >= -32768) {
            return (short) intValue;
        }
        throw new JsonSyntaxException(MiscUtils.newBuilderIntString(intValue, "Lossy conversion from ", " to short; at path ").append(jsonReader.getPreviousPath()).toString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // shortValue narrows wider numbers, so an Integer 70000 is written as 4464.
            jsonWriter.value(number.shortValue());
        }
    }
}
