/*
 * One empty read-only list is shared through INSTANCE; its get always throws
 * IndexOutOfBoundsException and its size is 0. listOf returns that instance for a zero-length
 * array, and otherwise a fixed-size view over the array itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

/** The shared empty list ({@link #INSTANCE}), and fixed lists of given elements. */
public final class Lists extends AbstractList implements RandomAccess, Serializable {
    public static final Lists INSTANCE = new Lists();

    private Lists() {
    }

    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : INSTANCE;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
