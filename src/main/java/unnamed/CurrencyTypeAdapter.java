package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.util.Currency;

public class CurrencyTypeAdapter extends TypeAdapter {
    @Override
    public final void write(me1 jsonWriter, Object obj) {
        // Writes only the currency code, which read() turns back into the same Currency instance.
        jsonWriter.r(((Currency) obj).getCurrencyCode());
    }

    @Override
    public final Object read(ee1 jsonReader) {
        String str = jsonReader.z();
        try {
            // An unknown code becomes a JsonSyntaxException that carries the value and the JSON
            // path.
            return Currency.getInstance(str);
        } catch (IllegalArgumentException e2) {
            throw new JsonSyntaxException(StringHelper.startBuilder("Failed parsing '", str, "' as Currency; at path ")
                    .append(jsonReader.j()).toString(), e2);
        }
    }
}
