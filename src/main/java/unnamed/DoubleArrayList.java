/*
 * Growable double buffer: position counts the filled slots, and build returns a copy trimmed to
 * them.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayList extends DoubleList{

        public double[] buffer;

        public int position;

        @Override
        public final Object build() {
            return Arrays.copyOf(this.buffer, this.position);
        }

        @Override
        public final void ensureCapacity(int i) {
            double[] dArr = this.buffer;
            if (dArr.length < i) {
                int length = dArr.length * 2;
                if (i < length) {
                    i = length;
                }
                this.buffer = Arrays.copyOf(this.buffer, i);
            }
        }

        @Override
        public final int size() {
            return this.position;
        }
    }
