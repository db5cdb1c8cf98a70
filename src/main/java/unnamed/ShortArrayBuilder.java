/*
 * Growable short buffer under the DoubleList contract, where count marks how many leading shorts
 * are valid and build copies only that prefix into a ShortArrayHolder.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends DoubleList {
    public short[] buffer;
    public int count;

    @Override // unnamed.DoubleList
    public final Object build() {
        return new ShortArrayHolder(Arrays.copyOf(this.buffer, this.count));
    }

    @Override // unnamed.DoubleList
    public final void ensureCapacity(int i) {
        short[] sArr = this.buffer;
        if (sArr.length < i) {
            // Grows to at least double: with length 8, a request of 10 gives 16 and a request of
            // 20 gives 20.
            int length = sArr.length * 2;
            this.buffer = Arrays.copyOf(sArr, i >= length ? i : length);
        }
    }

    @Override // unnamed.DoubleList
    public final int size() {
        return this.count;
    }
}
