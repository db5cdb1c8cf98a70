/*
 * These checks throw when an index or a range falls outside a list of size elements, and
 * newCapacity works out how large a backing array should grow.
 */
package unnamed;

/** Index and range checks of the list implementations, and their growth rule. */
public final class IndexChecks {
    private static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    IndexChecks() {
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Unlike checkElementIndex, an index equal to size passes here, because inserting at the end
     * needs it.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are checked before order, so fromIndex 5, toIndex 3, size 2 throws
     * IndexOutOfBoundsException rather than IllegalArgumentException.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        checkRangeIndexes(fromIndex, toIndex, size);
    }

    /** One and a half times the old capacity, at least minCapacity. */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        // For example, an old capacity of 10 gives 15, but a minCapacity of 20 wins over that.
        int capacity = oldCapacity + (oldCapacity >> 1);
        if (capacity - minCapacity < 0) {
            capacity = minCapacity;
        }
        // Past MAX_ARRAY_SIZE the capacity is capped at that limit, unless minCapacity itself is
        // larger, in which case it becomes Integer.MAX_VALUE.
        if (capacity - MAX_ARRAY_SIZE > 0) {
            capacity = minCapacity > MAX_ARRAY_SIZE ? Integer.MAX_VALUE : MAX_ARRAY_SIZE;
        }
        return capacity;
    }
}
