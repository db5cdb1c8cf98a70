package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.math.BigInteger;

public class BigIntegerTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonInput jsonReader) {
        // token 9 marks a JSON null
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        // The token text is parsed as given. Text BigInteger rejects becomes a JsonSyntaxException
        // naming the text and JSON path, with the NumberFormatException as its cause.
        String text = jsonReader.nextString();
        try {
            ResultUtils.checkNotNull(text);
            return new BigInteger(text);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Failed parsing '" + text + "' as BigInteger; at path " + jsonReader.getPath(), e);
        }
    }

    @Override
    public void write(JsonOutput jsonWriter, Object obj) {
        jsonWriter.value((BigInteger) obj);
    }
}
