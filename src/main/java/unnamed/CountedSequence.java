/*
 * Lazy sequence holding a source and a non-negative count; skip folds further skips into that
 * count and take limits the result to positions count through count + 32 of source.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence implements ItemSequence, ChainedStream {
    public final ItemSequence source;
    public final int count;

    public CountedSequence(ItemSequence source, int count) {
        // Throws NullPointerException on a null source before the count check runs.
        source.getClass();
        this.source = source;
        this.count = count;
        if (count < 0) {
            StringBuilder message = new StringBuilder("count must be non-negative, but was ");
            message.append(count);
            message.append('.');
            throw new IllegalArgumentException(message.toString().toString());
        }
    }

    public final ItemSequence skip(int n) {
        int total = n + this.count;
        // on overflow wrap this sequence instead of merging the counts
        return total < 0 ? new CountedSequence(this, n) : new CountedSequence(this.source, total);
    }

    public final Iterator iterator() {
        return new WrappedIterator(this);
    }

    public final ItemSequence take() {
        // take uses a fixed width of 32, so count 10 gives RangeSequence(source, 10, 42); if count
        // + 32 overflows, this sequence is wrapped in a BoundedSequence.
        int end = this.count + 32;
        return end < 0 ? new BoundedSequence(this) : new RangeSequence(this.source, this.count, end);
    }
}
