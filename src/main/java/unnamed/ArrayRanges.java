package unnamed;

import java.util.Collection;

/**
 * Range helpers over the backing array of ObjectList and its sublists.
 */
public final class ArrayRanges {
    private ArrayRanges() {
    }

    /** Clears the slots from fromIndex (inclusive) to toIndex (exclusive). */
    public static void resetRange(Object[] array, int fromIndex, int toIndex) {
        for (int i = fromIndex; i < toIndex; i++) {
            array[i] = null;
        }
    }

    /** "[a, b]" for the length elements from offset; the list itself shows as "(this Collection)". */
    public static String contentToString(Object[] array, int offset, int length, Collection self) {
        StringBuilder builder = new StringBuilder((length * 3) + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object element = array[offset + i];
            if (element == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
