/*
 * Growable long buffer whose build wraps a copy of the first position entries in a LongArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilder {
    public long[] buffer;
    public int position;

    @Override
    public final void ensureCapacity(int required) {
        long[] current = this.buffer;
        if (current.length < required) {
            // The buffer grows to at least double its size: length 4 with required 5 gives 8,
            // while required 20 gives 20.
            this.buffer = Arrays.copyOf(current, required < current.length * 2 ? current.length * 2 : required);
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final Object build() {
        long[] copy = Arrays.copyOf(this.buffer, this.position);
        return new LongArrayValue(copy);
    }
}
