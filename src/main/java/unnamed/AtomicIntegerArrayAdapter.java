package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Type adapter that reads and writes AtomicIntegerArray values as arrays of integers.
 */
public class AtomicIntegerArrayAdapter extends TypeAdapter {
    /**
     * Each element is read atomically, but concurrent updates during the loop can yield a mix of
     * old and new values.
     */
    @Override public final void write(me1 out, Object o) {
		AtomicIntegerArray value = (AtomicIntegerArray) o;
		out.b();
		int length = value.length();
		for (int i = 0; i < length; i++) {
			out.o(value.get(i));
		}
		out.e();
	}
    @Override public final Object read(ee1 in) {

		// Values are collected first because the array length is known only after the closing
		// bracket.
		List<Integer> list = new ArrayList<Integer>();
		in.a();
		while (in.k()) {
			try {
				int integer = in.r();
				list.add(integer);
			} catch (NumberFormatException e) {
				// A number that does not fit an int surfaces as JsonSyntaxException.
				throw new JsonSyntaxException(e);
			}
		}
		in.f();
		int length = list.size();
		AtomicIntegerArray array = new AtomicIntegerArray(length);
		for (int i = 0; i < length; ++i) {
			array.set(i, list.get(i));
		}
		return array;
	}
}
