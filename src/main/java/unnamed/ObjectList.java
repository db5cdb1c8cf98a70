/*
 * Growable list backed by an array: the elements live in array[0, size), the slots past size stay
 * null, and structural changes increase modCount, which modCountOf exposes. Each public mutator
 * first calls checkIsMutable, which rejects any write once readOnly is set. Insertions go through
 * makeRoom, which grows the array and shifts the tail right, while removals shift the tail left
 * and null the freed slots. Sublists and iterators are built over this same list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ObjectList extends AbstractMutableList implements RandomAccess, Serializable {
   /**
    * Shared list with zero capacity that is marked read-only while the class initialises, so every
    * mutator called on it fails in checkIsMutable.
    */
   public static final ObjectList EMPTY;
   public int size;
   public boolean readOnly;
   public Object[] array;

   static {
      ObjectList empty = new ObjectList(0);
      empty.readOnly = true;
      EMPTY = empty;
   }

   /**
    * A negative capacity is logged, and then throw null raises a NullPointerException.
    */
   public ObjectList(int capacity) {
      super(0);
      if (capacity < 0) {
         String message = "capacity must be non-negative.";
         Logger2.error(message);
         throw null;
      } else {
         this.array = new Object[capacity];
      }
   }

   public static final int modCountOf(ObjectList list) {
      return list.modCount;
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      IndexChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
      // The sublist views this list's own array, starting at fromIndex with length toIndex minus
      // fromIndex; for example, subList(2, 5) covers the elements at indexes 2 to 4.
      return new ListBuilderSubList(this.array, fromIndex, toIndex - fromIndex, (ListBuilderSubList) null, this);
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, this.size);
      return this.array[index];
   }

   @Override
   public final Object set(int index, Object element) {
      // set replaces an element in place and leaves modCount unchanged, because the size does not
      // change.
      this.checkIsMutable();
      IndexChecks.checkElementIndex(index, this.size);
      Object[] items = this.array;
      Object previous = items[index];
      items[index] = element;
      return previous;
   }

   @Override
   public final void add(int index, Object element) {
      this.checkIsMutable();
      IndexChecks.checkPositionIndex(index, this.size);
      // For example, adding x at index 1 of [a, b, c] moves b and c to indexes 2 and 3, then
      // writes x at index 1.
      this.modCount += 1;
      this.makeRoom(index, 1);
      this.array[index] = element;
   }

   @Override
   public final Object removeAt(int index) {
      this.checkIsMutable();
      IndexChecks.checkElementIndex(index, this.size);
      return this.removeAtInternal(index);
   }

   @Override
   public final boolean addAll(Collection elements) {
      this.checkIsMutable();
      int n = elements.size();
      this.insertAtInternal(this.size, elements, n);
      return n > 0;
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      this.checkIsMutable();
      IndexChecks.checkPositionIndex(index, this.size);
      int n = elements.size();
      this.insertAtInternal(index, elements, n);
      return n > 0;
   }

   @Override
   public final void clear() {
      this.checkIsMutable();
      // Removing the whole range nulls every slot, so the array keeps its capacity but drops all
      // references.
      this.removeRangeInternal(0, this.size);
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final boolean remove(Object element) {
      this.checkIsMutable();
      // Only the first element equal to the argument is removed.
      int index = this.indexOf(element);
      if (index >= 0) {
         this.removeAt(index);
      }

      return index >= 0;
   }

   @Override
   public final boolean removeAll(Collection elements) {
      this.checkIsMutable();
      return this.retainOrRemoveAllInternal(0, this.size, elements, false) > 0;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      this.checkIsMutable();
      return this.retainOrRemoveAllInternal(0, this.size, elements, true) > 0;
   }

   public final void checkIsMutable() {
      if (!this.readOnly) {
         return;
      }
      ListMutability.rejectWrite();
   }

   /**
    * Makes room for n elements at index: it grows the array when the new size exceeds its length,
    * shifts [index, size) right by n, and raises size. The opened slots still hold their old
    * references until the caller overwrites them. An int overflow shows up as a negative size and
    * raises OutOfMemoryError; for example, with size 3 and capacity 3, makeRoom(1, 2) grows the
    * array and moves elements 1 and 2 to indexes 3 and 4.
    */
   public final void makeRoom(int index, int n) {
      int newSize = this.size + n;
      if (newSize < 0) {
         throw new OutOfMemoryError();
      } else {
         Object[] current = this.array;
         if (newSize > current.length) {
            int newCapacity = IndexChecks.newCapacity(current.length, newSize);
            this.array = Arrays.copyOf(this.array, newCapacity);
         }

         Object[] items = this.array;
         kotlin.collections.ArraysKt.copyInto(items, items, index + n, index, this.size);
         this.size += n;
      }
   }

   /**
    * Shifts the elements after index left by one and nulls the last slot; for example, removing
    * index 0 of [a, b, c] leaves [b, c] with a null in slot 2.
    */
   public final Object removeAtInternal(int index) {
      ++this.modCount;
      Object[] items = this.array;
      Object removed = items[index];
      kotlin.collections.ArraysKt.copyInto(items, items, index, index + 1, this.size);
      this.array[this.size - 1] = null;
      --this.size;
      return removed;
   }

   /**
    * Moves everything after the range down to rangeOffset and then nulls the last rangeLength
    * slots; modCount changes only when the range is non-empty.
    */
   public final void removeRangeInternal(int rangeOffset, int rangeLength) {
      if (rangeLength > 0) {
         ++this.modCount;
      }

      Object[] items = this.array;
      kotlin.collections.ArraysKt.copyInto(items, items, rangeOffset, rangeOffset + rangeLength, this.size);
      int oldSize = this.size;
      ArrayRanges.resetRange(this.array, oldSize - rangeLength, oldSize);
      this.size -= rangeLength;
   }

   /**
    * The iterator must yield at least n elements or next throws; any extra elements are ignored.
    * Callers must already have checked mutability and the index.
    */
   public final void insertAtInternal(int index, Collection elements, int n) {
      ++this.modCount;
      this.makeRoom(index, n);
      Iterator iterator = elements.iterator();

      for (int i = 0; i < n; ++i) {
         this.array[index + i] = iterator.next();
      }
   }

   /**
    * Same effect as add(index, element), but without the mutability and index checks, which the
    * caller must perform.
    */
   public final void addAtInternal(int index, Object element) {
      ++this.modCount;
      this.makeRoom(index, 1);
      this.array[index] = element;
   }

   /**
    * Keeps an element when whether the collection contains it equals retain, and returns how many
    * were removed. For example, with the range [a, b, c], the collection {b} and retain false, a
    * and c are kept, 1 is returned and the freed slot is nulled.
    */
   public final int retainOrRemoveAllInternal(int rangeOffset, int rangeLength, Collection elements, boolean retain) {
      int i = 0;

      // Compact the kept elements to the front of the range
      for (int j = 0; j < rangeLength; ++j) {
         if (elements.contains(this.array[rangeOffset + j]) == retain) {
            this.array[i + rangeOffset] = this.array[rangeOffset + j];
            ++i;
         }
      }

      int removed = rangeLength - i;
      Object[] items = this.array;
      // Closes the gap by moving the elements that follow the range down to sit after the kept
      // ones.
      kotlin.collections.ArraysKt.copyInto(items, items, rangeOffset + i, rangeLength + rangeOffset, this.size);
      int oldSize = this.size;
      ArrayRanges.resetRange(this.array, oldSize - removed, oldSize);
      if (removed > 0) {
         ++this.modCount;
      }

      this.size -= removed;
      return removed;
   }

   @Override
   public final int indexOf(Object element) {
      for (int i = 0; i < this.size; ++i) {
         if (ObjectUtils.equal(this.array[i], element)) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      for (int i = this.size - 1; i >= 0; --i) {
         if (ObjectUtils.equal(this.array[i], element)) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final ListIterator listIterator(int index) {
      IndexChecks.checkPositionIndex(index, this.size);
      return new ListBuilderIterator(this, index);
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final boolean add(Object element) {
      this.checkIsMutable();
      int index = this.size;
      ++this.modCount;
      this.makeRoom(index, 1);
      this.array[index] = element;
      return true;
   }

   @Override
   public final boolean isEmpty() {
      return this.size == 0;
   }

   @Override
   public final Object[] toArray() {
      return kotlin.collections.ArraysKt.copyOfRange(this.array, 0, this.size);
   }

   @Override
   public final Object[] toArray(Object[] target) {
      int length = target.length;
      int count = this.size;
      Object[] items = this.array;
      if (length < count) {
         // When the target is too small, a new array of the target's runtime type is returned,
         // holding exactly size elements; the target itself is left untouched.
         return Arrays.copyOfRange(items, 0, count, target.getClass());
      } else {
         kotlin.collections.ArraysKt.copyInto(items, target, 0, 0, count);
         int currentSize = this.size;
         // When the target has spare room, the slot just after the last element is set to null, as
         // the Collection contract requires.
         if (currentSize < target.length) {
            target[currentSize] = null;
         }
         return target;
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Any List with the same size and equal elements in the same order counts as equal, whatever
      // its class.
      if (other == this) {
         return true;
      } else if (!(other instanceof List)) {
         return false;
      } else {
         List otherList = (List) other;
         Object[] items = this.array;
         int count = this.size;
         if (count != otherList.size()) {
            return false;
         }
         for (int i = 0; i < count; ++i) {
            if (!ObjectUtils.equal(items[i], otherList.get(i))) {
               return false;
            }
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Follows the List hash formula: for example, an empty list gives 1 and a list holding only
      // null gives 31.
      Object[] items = this.array;
      int count = this.size;
      int result = 1;

      for (int i = 0; i < count; ++i) {
         Object elem = items[i];
         result = result * 31 + (elem != null ? elem.hashCode() : 0);
      }

      return result;
   }

   @Override
   public final String toString() {
      return ArrayRanges.contentToString(this.array, 0, this.size, this);
   }
}
