/*
 * Gson adapter that writes a URL as its toExternalForm string and reads it back by passing the
 * string to the URL constructor.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URL;

/**
 * 自定义URL类的 TypeAdapter
 */
public class UrlTypeAdapter extends TypeAdapter<URL> {

	@Override
	public final URL read(final JsonReader reader) throws IOException {
		JsonToken token = reader.peek();
		if (token == JsonToken.NULL) {
			reader.nextNull();
			return null;
		} else {
			String text = reader.nextString();
			// Both a JSON null and the literal string "null" read as null; any other malformed
			// text makes the URL constructor throw MalformedURLException, which is an IOException.
			if (text.equals("null")) {
				return null;
			} else {
				return new URL(text);
			}
		}
	}

	@Override
	public final void write(final JsonWriter writer, final URL value) throws IOException {
		String string;

		if (value == null) {
			string = null;
		} else {
			string = value.toExternalForm();
		}

		writer.value(string);
	}
}
