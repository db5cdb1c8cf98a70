/*
 * Gson adapter that writes a Locale as its toString text and reads it back by splitting on
 * underscores into language, country and variant.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.util.Locale;
import java.util.StringTokenizer;
import java.io.IOException;

public class LocaleTypeAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // Token kind 9 marks a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Only the first three underscore-separated tokens are used: en gives new Locale("en"),
        // en_US gives new Locale("en", "US"), and de_DE_x_y drops y. StringTokenizer skips empty
        // tokens, so a double underscore yields no empty part.
        StringTokenizer stringTokenizer = new StringTokenizer(jsonReader.nextString(), "_");
        String nextToken = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String nextToken2 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String nextToken3 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        return (nextToken2 == null && nextToken3 == null) ? new Locale(nextToken) : nextToken3 == null ? new Locale(nextToken, nextToken2) : new Locale(nextToken, nextToken2, nextToken3);
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Locale locale2 = (Locale) obj;
        // A null Locale is written as a JSON null, which read turns back into null.
        jsonWriter.value(locale2 == null ? null : locale2.toString());
    }
}
