/*
 * A bidirectional cursor over an ObjectList or a ListBuilderSubList, reading the list's
 * modification count through the matching static accessor. The cursor sits between elements: next
 * and previous move it and remember the index they returned, and remove and set then act on that
 * index. Calls to next, previous, add, remove and set first compare the stored count with the
 * list's. Add and remove store the new count afterwards, so the iterator's own changes do not trip
 * that check.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * List iterator over an ObjectList or one of its sublists; it fails fast when the list changes
 * other than through this iterator.
 */
public final class ListBuilderIterator implements ListIterator {
    private final List list;
    private int index;
    /**
     * -1 means no element is current, as at the start and after add or remove; remove and set then
     * throw IllegalStateException.
     */
    private int lastIndex = -1;
    private int expectedModCount;

    public ListBuilderIterator(ObjectList list, int index) {
        this.list = list;
        this.index = index;
        this.expectedModCount = modCount();
    }

    public ListBuilderIterator(ListBuilderSubList list, int index) {
        this.list = list;
        this.index = index;
        this.expectedModCount = modCount();
    }

    private int modCount() {
        return list instanceof ObjectList
                ? ObjectList.modCountOf((ObjectList) list)
                : ListBuilderSubList.modCountOf((ListBuilderSubList) list);
    }

    private void checkForComodification() {
        if (modCount() != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public Object next() {
        checkForComodification();
        if (index >= list.size()) {
            throw new NoSuchElementException();
        }
        // Example: with index 2, next returns element 2, sets lastIndex to 2 and moves the cursor
        // to 3.
        lastIndex = index++;
        return list.get(lastIndex);
    }

    @Override
    public Object previous() {
        checkForComodification();
        if (index <= 0) {
            throw new NoSuchElementException();
        }
        lastIndex = --index;
        return list.get(lastIndex);
    }

    @Override
    public void add(Object element) {
        checkForComodification();
        list.add(index++, element);
        lastIndex = -1;
        expectedModCount = modCount();
    }

    @Override
    public void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() or previous() before removing element from the iterator.");
        }
        list.remove(lastIndex);
        // The cursor goes back to the removed slot. After next from 2 (index 3) it returns to 2;
        // after previous from 3 (index 2) it stays at 2.
        index = lastIndex;
        lastIndex = -1;
        expectedModCount = modCount();
    }

    @Override
    public void set(Object element) {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() or previous() before replacing element from the iterator.");
        }
        list.set(lastIndex, element);
    }
}
