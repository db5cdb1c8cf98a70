/*
 * An option value whose instances all equal one another, with a fixed hash and the display name
 * Buffered.
 */
package unnamed;

public final class BufferedOption extends CommonUtils3 {
    /**
     * Shared instance, built with 11 passed to the superclass.
     */
    public static final BufferedOption BUFFERED = new BufferedOption(11);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the superclass value, so any two BufferedOption objects compare equal.
        if (!(obj instanceof BufferedOption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1819491137;
    }

    @Override
    public final String toString() {
        return "Buffered";
    }

    public BufferedOption(int i) {
        super(i);
    }
}
