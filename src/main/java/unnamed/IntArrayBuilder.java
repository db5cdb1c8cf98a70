/*
 * Growable int buffer in which size counts the used slots; toArray returns a copy of just those
 * slots.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends DoubleList {
   public int[] buffer;
   public int size;

   @Override
   public final Object toArray() {
      int[] buffer = this.buffer;
      int size = this.size;
      int[] copy = Arrays.copyOf(buffer, size);
      return copy;
   }

   @Override
   public final void ensureCapacity(int requiredCapacity) {
      int[] buffer = this.buffer;
      // Grows to the larger of double the length and the requested capacity: length 4 needing 5
      // becomes 8, and needing 20 becomes 20. A length of 0 takes the requested value.
      if (buffer.length < requiredCapacity) {
         int doubled = buffer.length * 2;
         this.buffer = Arrays.copyOf(buffer, requiredCapacity < doubled ? doubled : requiredCapacity);
      }
   }

   @Override
   public final int size() {
      return this.size;
   }
}
