/*
 * Growable short array whose first size entries are the contents. ensureCapacity grows the backing
 * array, and toArray returns a trimmed copy. data must be non-null before either is used.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends DoubleList {
    public short[] data;
    public int size;

    @Override // unnamed.DoubleList
    public final Object toArray() {
        // Copies only the first size entries, so spare capacity is never exposed.
        return Arrays.copyOf(this.data, this.size);
    }

    @Override // unnamed.DoubleList
    public final void ensureCapacity(int i) {
        short[] sArr = this.data;
        if (sArr.length < i) {
            // Grows to the larger of double the current length and the requested length. Length 8
            // needing 10 gives 16, and needing 20 gives 20.
            int length = sArr.length * 2;
            if (i >= length) {
                length = i;
            }
            this.data = Arrays.copyOf(sArr, length);
        }
    }

    @Override // unnamed.DoubleList
    public final int getSize() {
        return this.size;
    }
}
