/*
 * Growable byte buffer under the DoubleList contract, where count marks how many leading bytes are
 * valid and build copies only that prefix into a ByteArrayHolder.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends DoubleList {
    public byte[] buffer;
    public int count;

    @Override // unnamed.DoubleList
    public final Object build() {
        return new ByteArrayHolder(Arrays.copyOf(this.buffer, this.count));
    }

    @Override // unnamed.DoubleList
    public final void ensureCapacity(int i) {
        byte[] bArr = this.buffer;
        if (bArr.length < i) {
            // Grows to at least double: with length 8, a request of 10 gives 16 and a request of
            // 20 gives 20.
            int length = bArr.length * 2;
            this.buffer = Arrays.copyOf(bArr, i >= length ? i : length);
        }
    }

    @Override // unnamed.DoubleList
    public final int size() {
        return this.count;
    }
}
