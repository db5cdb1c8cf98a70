/*
 * Read-only iterator that pulls elements from the source's underlying ChainedSource and maps each
 * one through the source's transformer.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappingIterator implements Iterator, ElementIterable {
    public final SwitchableSequence source;
    public final Iterator inner;

    public MappingIterator(SwitchableSequence switchableSequence) {
        this.source = switchableSequence;
        this.inner = ((ChainedSource) switchableSequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.inner.hasNext();
    }

    @Override
    public final Object next() {
        // The transformer runs lazily, once per next() call; hasNext never invokes it.
        return ((Function1) this.source.transformer).invoke(this.inner.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
