/*
 * Walks the entries of a LinkedMap from header.before along each entry's before link until it
 * reaches the header again. It fails fast if the map's modCount differs from its snapshot when
 * next is called. Kind 1 yields keys; any other kind yields the entries themselves.
 */
package unnamed;

import java.util.Iterator;

public final class MapIterator implements Iterator {
   public final int kind;
   public final LinkedMap map;
   public LinkedEntry next;
   public LinkedEntry lastReturned;
   /**
    * Snapshot of map.modCount; only remove through this iterator refreshes it.
    */
   public int expectedModCount;

   public MapIterator(LinkedMap linkedMap, int i) {
      this.kind = i;
      this.map = linkedMap;
      this.next = linkedMap.header.before;
      this.lastReturned = null;
      this.expectedModCount = linkedMap.modCount;
   }

   public final Object nextElement() {
      return this.nextLinkedEntry();
   }

   public final LinkedEntry nextLinkedEntry() {
      LinkedEntry entry = this.next;
      LinkedMap map = this.map;
      // Reaching the header means the ring is exhausted, so next fails with no such element.
      if (entry != map.header) {
         if (map.modCount == this.expectedModCount) {
            this.next = entry.before;
            this.lastReturned = entry;
            return entry;
         } else {
            ErrorThrower.throwConcurrentModification();
            return null;
         }
      } else {
         MultiDispatchListener.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final boolean hasNext() {
      return this.next != this.map.header;
   }

   @Override
   public final void remove() {
      LinkedEntry entry = this.lastReturned;
      // remove is allowed once per next: lastReturned is cleared, so a second call throws illegal
      // state.
      if (entry != null) {
         LinkedMap map = this.map;
         map.removeEntry(entry, true);
         this.lastReturned = null;
         this.expectedModCount = map.modCount;
      } else {
         MultiDispatchListener.throwIllegalState();
      }
   }

   @Override
   public Object next() {
      switch(this.kind) {
         case 1:
            return this.nextLinkedEntry().key;
         default:
            return this.nextElement();
      }
   }
}
