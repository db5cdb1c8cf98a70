/*
 * Gson adapter between JSON and BigInteger: JSON null reads as Java null, and text BigInteger
 * cannot parse becomes a JsonSyntaxException naming that text and the reader path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // nextString also accepts a NUMBER token, so both 12 and "12" read as BigInteger 12.
        String text = jsonReader.nextString();
        try {
            ResultUtils.checkNotNull(text);
            return new BigInteger(text);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Failed parsing '" + text + "' as BigInteger; at path " + jsonReader.getPath(), e);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((BigInteger) obj);
    }
}
