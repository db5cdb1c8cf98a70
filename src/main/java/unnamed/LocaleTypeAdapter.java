package unnamed;

import com.google.gson.TypeAdapter;

import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Reads and writes a Locale as its underscore-joined string form, such as en_US.
 */
public class LocaleTypeAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonTokenReader jsonReader) {
        // Token kind 9 marks a JSON null.
        if (jsonReader.peekToken() == 9) {
            jsonReader.consumeNull();
            return null;
        }
        // Only the first three underscore-separated tokens are used as language, country and
        // variant. Any further tokens are ignored. For example, "en_US" becomes Locale("en",
        // "US").
        StringTokenizer stringTokenizer = new StringTokenizer(jsonReader.readString(), "_");
        String nextToken = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String nextToken2 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String nextToken3 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        return (nextToken2 == null && nextToken3 == null) ? new Locale(nextToken) : nextToken3 == null ? new Locale(nextToken, nextToken2) : new Locale(nextToken, nextToken2, nextToken3);
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonTokenWriter jsonWriter, Object obj) {
        Locale locale2 = (Locale) obj;
        // Locale.toString joins its parts with underscores, which matches the format read() splits
        // on.
        jsonWriter.writeString(locale2 == null ? null : locale2.toString());
    }
}
