/*
 * Linked-list segment whose removal is governed by one atomic int packing a pointer count with a
 * cleaned-slot count. Subclasses supply the segment size and cancellation handling. markCleaned
 * counts a slot and removes the segment once every slot is cleaned. tryAddPointer refuses a
 * segment that is already logically removed, and releasePointer reports whether its release made
 * the segment removable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;

public abstract class ListSegment extends LinkedListNode implements ForegroundMarker {
   public final long index;
   public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater;
   // Upper 16 bits count pointers, lower bits count cleaned slots.
   private volatile int cleanedAndPointers$volatile;

   public ListSegment(long index, ListSegment prev, int pointers) {
      super(prev);
      this.index = index;
      // Pointers start in the upper bits with zero cleaned, so 2 pointers start the word at
      // 131072.
      this.cleanedAndPointers$volatile = pointers << 16;
   }

   public abstract int getSegmentSize();

   public abstract void onCancellation(int slot, CoroutineContext context);

   @Override
   public final boolean isRemoved() {
      int current = cleanedAndPointersUpdater.get(this);
      // Removed means the word equals the size, that is no pointers and every slot cleaned, and
      // the segment is not the tail; with size 32, a word of 32 qualifies.
      return current == this.getSegmentSize() && this.getNextOrNull() != null;
   }

   public final boolean tryAddPointer() {
      do {
         int current = cleanedAndPointersUpdater.get(this);
         // 65536 is one pointer in the upper 16 bits.
         int updated = current + 65536;
         if (current == this.getSegmentSize() && this.getNextOrNull() != null) {
            return false;
         }

         // On contention the read and check are repeated until the swap succeeds or the segment is
         // found removed.
         if (cleanedAndPointersUpdater.compareAndSet(this, current, updated)) {
            return true;
         }
      } while(true);

   }

   public final boolean releasePointer() {
      return cleanedAndPointersUpdater.addAndGet(this, -65536) == this.getSegmentSize()
            && this.getNextOrNull() != null;
   }

   public final void markCleaned() {
      int current = cleanedAndPointersUpdater.incrementAndGet(this);
      // Equality with the size also needs zero pointers, so a segment still pointed to is not
      // removed here.
      if (current == this.getSegmentSize()) {
         this.remove();
      }
   }

   static {
      cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(ListSegment.class, "cleanedAndPointers$volatile");
   }
}
