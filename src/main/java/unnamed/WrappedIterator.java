/*
 * Wraps a source iterator in one of three read-only behaviours picked by the constructor: skipping
 * a leading count from a SkippingSequence, pairing each element with its index as an IndexedItem,
 * or capping a CappedSequence at 32 elements. counter holds the remaining skip, the next index or
 * the remaining quota, depending on the mode.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedIterator implements Iterator, ElementIterable {
    // 0: skips leading elements, 1: pairs elements with their index, 2: yields at most a fixed number
    public final int mode;
    public final Iterator iterator;
    public int counter;

    public WrappedIterator(CappedSequence sequence) {
        this.mode = 2;
        this.counter = 32;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        Iterator iterator = this.iterator;
        switch (this.mode) {
            case 0:
                // Skipping happens lazily on the first hasNext or next call and drives counter to
                // 0, so later calls just forward. Example: skipping 3 over a, b, c, d, e makes the
                // first next return d, while a source of only 2 elements reports no next.
                while (this.counter > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.counter--;
                }
                return iterator.hasNext();
            case 1:
                return iterator.hasNext();
            default:
                return this.counter > 0 && iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        Iterator iterator = this.iterator;
        switch (this.mode) {
            case 0:
                while (this.counter > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.counter--;
                }
                return iterator.next();
            case 1: {
                int index = this.counter;
                this.counter = index + 1;
                // counter starts at 0; after Integer.MAX_VALUE elements it wraps negative and the
                // overflow helper is called.
                if (index < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                Object next = iterator.next();
                return new IndexedItem(index, next);
            }
            default: {
                Object next = null;
                int left = this.counter;
                if (left != 0) {
                    left--;
                    this.counter = left;
                    next = iterator.next();
                } else {
                    // After 32 elements hasNext is false, and a further next call reaches this
                    // throw helper.
                    SequenceErrors.throwNoSuchElement();
                }
                return next;
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public WrappedIterator(Iterator iterator) {
        this.mode = 1;
        iterator.getClass();
        this.iterator = iterator;
    }

    public WrappedIterator(SkippingSequence sequence) {
        this.mode = 0;
        this.iterator = sequence.source.iterator();
        this.counter = sequence.skipCount;
    }
}
