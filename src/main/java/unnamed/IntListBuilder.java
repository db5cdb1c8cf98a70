/*
 * A growable int buffer whose build returns an IntList holding its first size values.
 */
package unnamed;

import java.util.Arrays;

public final class IntListBuilder extends PrimitiveArrayBuilder {
    public int[] values;
    public int size = 0;

    @Override
    public final Object build() {
        int i = this.size;
        int[] iArr = this.values;
        // copyOf cuts the buffer to size and copies it, so later writes to values leave a built
        // list unchanged.
        int[] copyOf = Arrays.copyOf(iArr, i);
        return new IntList(copyOf);
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.values;
        if (iArr.length < i) {
            // Grows to at least double the length. Example: with length 4, a request for 5 becomes
            // 8, and a request for 10 stays 10.
            int length = iArr.length * 2;
            if (i < length) {
                i = length;
            }
            int[] iArr2 = this.values;
            int[] copyOf = Arrays.copyOf(iArr2, i);
            this.values = copyOf;
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
