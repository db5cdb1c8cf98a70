/*
 * Growable long array builder; build returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class LongList extends DoubleList {
   public long[] buffer;
   public int size;

   @Override
   public final Object build() {
      return Arrays.copyOf(this.buffer, this.size);
   }

   @Override
   public final void ensureCapacity(int n) {
      long[] buffer = this.buffer;
      if (buffer.length < n) {
         // Grows to the larger of twice the current length and n: length 8 becomes 16 for n 10,
         // and 20 for n 20.
         int newSize = buffer.length * 2;
         this.buffer = Arrays.copyOf(buffer, n < newSize ? newSize : n);
      }
   }

   @Override
   public final int getSize() {
      return this.size;
   }
}
