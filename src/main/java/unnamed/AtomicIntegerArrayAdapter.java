/*
 * Converts between an AtomicIntegerArray and a JSON array of numbers. Write emits each element in
 * index order. Read gathers every number into a list first, because the atomic array's length is
 * fixed when it is created, and then copies the numbers in.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.io.IOException;

/**
 * Type adapter that reads and writes AtomicIntegerArray values as arrays of integers.
 */
public class AtomicIntegerArrayAdapter extends TypeAdapter {
    @Override public final void write(JsonWriter out, Object o) throws IOException {
		AtomicIntegerArray value = (AtomicIntegerArray) o;
		out.beginArray();
		int length = value.length();
		for (int i = 0; i < length; i++) {
			out.value(value.get(i));
		}
		out.endArray();
	}
    @Override public final Object read(JsonReader in) throws IOException {

		List<Integer> list = new ArrayList<Integer>();
		in.beginArray();
		while (in.hasNext()) {
			try {
				int integer = in.nextInt();
				list.add(integer);
			} catch (NumberFormatException e) {
				// nextInt throws NumberFormatException for a value that is not an integer in int
				// range; it is rethrown here as a JSON syntax error.
				throw new JsonSyntaxException(e);
			}
		}
		in.endArray();
		int length = list.size();
		AtomicIntegerArray array = new AtomicIntegerArray(length);
		for (int i = 0; i < length; ++i) {
			array.set(i, list.get(i));
		}
		return array;
	}
}
