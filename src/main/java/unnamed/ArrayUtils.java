/*
 * Static helpers over Object, byte and int arrays: list and set copies or views, linear searches,
 * a max, range copies, fills and a joined string. No method holds state. Both copyOfRange
 * overloads share checkRange, and copyRange and registerUuids only forward to other methods here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** Array helpers: copies, searches, and views as lists and sets. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * A fixed-size list backed by the given array, so set() writes through to the array and add or
     * remove throws.
     */
    public static List asList(Object... elements) {
        return Arrays.asList(elements);
    }

    /**
     * An ArrayList copy that can grow and does not write back to the array.
     */
    public static List toList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /**
     * The LinkedHashSet keeps first-seen order and drops repeats, so {b, a, b} gives [b, a].
     */
    public static Set toSet(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    public static Set registerUuids(UUID[] uuids) {
        return toSet(uuids);
    }

    public static List filterNotNull(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object each : elements) {
            if (each != null) {
                list.add(each);
            }
        }
        return list;
    }

    /**
     * The first index, searching from 0, whose element ObjectUtils.areEqual matches; -1 when none
     * does.
     */
    public static int indexOf(Object[] elements, Object element) {
        for (int i = 0; i < elements.length; i++) {
            if (ObjectUtils.areEqual(elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean contains(int element, int[] elements) {
        for (int each : elements) {
            if (each == element) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null for an empty array; otherwise the largest value, so {3, 7, 2} gives 7.
     */
    public static Integer maxOrNull(int[] elements) {
        if (elements.length == 0) {
            return null;
        }
        int max = elements[0];
        for (int each : elements) {
            max = Math.max(max, each);
        }
        return Integer.valueOf(max);
    }

    /**
     * On its own, Arrays.copyOfRange pads with nulls or zeros past the end. This makes to > size
     * throw instead and leaves the other bounds to Arrays.copyOfRange.
     */
    private static void checkRange(int from, int to, int size) {
        if (to > size) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + size + ").");
        }
    }

    public static Object[] copyOfRange(Object[] elements, int from, int to) {
        checkRange(from, to, elements.length);
        return Arrays.copyOfRange(elements, from, to);
    }

    public static byte[] copyOfRange(byte[] elements, int from, int to) {
        checkRange(from, to, elements.length);
        return Arrays.copyOfRange(elements, from, to);
    }

    public static byte[] copyRange(byte[] elements, int from, int to) {
        return copyOfRange(elements, from, to);
    }

    /** Copies source[start, end) into destination from destOffset. */
    public static void copyRangeInto(Object[] source, Object[] destination, int destOffset, int start, int end) {
        System.arraycopy(source, start, destination, destOffset, end - start);
    }

    /** Copies all of source into destination from index 0 (the mask marks the defaults). */
    public static void copyInto(Object[] source, Object[] destination, int destOffset, int start, int end, int mask) {
        // Each set bit replaces one argument with its default: bit 2 sets destOffset to 0, bit 4
        // sets start to 0, and bit 8 sets end to source.length. Mask 14 copies all of source to
        // destination from index 0.
        if ((mask & 2) != 0) {
            destOffset = 0;
        }
        if ((mask & 4) != 0) {
            start = 0;
        }
        if ((mask & 8) != 0) {
            end = source.length;
        }
        System.arraycopy(source, start, destination, destOffset, end - start);
    }

    /** Copies source[start, end) into destination from destOffset. */
    public static void arraycopy(byte[] source, int destOffset, byte[] destination, int start, int end) {
        // The parameters come in a different order from System.arraycopy: destOffset sits before
        // destination, and the length is end minus start.
        System.arraycopy(source, start, destination, destOffset, end - start);
    }

    public static void fill(Object value, Object[] elements, int from, int to) {
        Arrays.fill(elements, from, to, value);
    }

    /**
     * Joins the elements with ", " and adds no brackets; an empty array gives an empty string.
     */
    public static String toJoinedString(Object[] elements) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < elements.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(elements[i]);
        }
        return sb.toString();
    }
}
