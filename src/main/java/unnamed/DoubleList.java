package unnamed;

/**
 * Base of the growable primitive-array builders the array serializers fill while decoding: each
 * keeps a backing array and a count, grows on demand and gives a trimmed copy.
 */
public abstract class DoubleList {

    /** The array of the elements added so far; a builder gives it under this name or toArray. */
    public Object build() {
        return toArray();
    }

    public Object toArray() {
        return build();
    }

    public abstract void ensureCapacity(int requiredCapacity);

    /** The number of elements added; a builder gives it under this name or getSize. */
    public int size() {
        return getSize();
    }

    public int getSize() {
        return size();
    }

    /** Makes room for one more element. */
    public static void ensureCapacity(DoubleList builder) {
        builder.ensureCapacity(builder.size() + 1);
    }
}
