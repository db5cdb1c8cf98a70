package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Holds items in an AtomicReferenceArray that setItem replaces with a larger copy when an index
 * falls outside it; the volatile field publishes the new array only after the copy is filled.
 */
public final class GrowableArray {
   private volatile AtomicReferenceArray array;

   public GrowableArray(int initialSize) {
      this.array = new AtomicReferenceArray(initialSize);
   }

   public final int size() {
      // Returns the capacity, not how many slots hold items.
      return this.array.length();
   }

   public final Object getItem(int index) {
      AtomicReferenceArray current = this.array;
      Object item;
      if (index < current.length()) {
         // Indexes beyond the current length read as null instead of throwing.
         item = current.get(index);
      } else {
         item = null;
      }

      return item;
   }

   public final void setItem(int index, ArrayElement value) {
      AtomicReferenceArray current = this.array;
      int length = current.length();
      if (index < length) {
         current.set(index, value);
      } else {
         int required = index + 1;
         // New length is max(index + 1, length * 2): length 4 and index 9 gives 10, index 5 gives
         // 8; a zero-length array with index 0 gives 1.
         AtomicReferenceArray grown = new AtomicReferenceArray(Math.max(required, length * 2));

         for (int i = 0; i < length; ++i) {
            grown.set(i, current.get(i));
         }

         grown.set(index, value);
         this.array = grown;
      }
   }
}
