/*
 * Read-only window onto a ListCompanion that maps indexes by a fixed offset instead of copying
 * elements.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ListCompanion implements RandomAccess {
    public final ListCompanion source;
    public final int fromIndex;
    public final int size;

    public SubList(ListCompanion source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.fromIndex = fromIndex;
        IndexChecks companion = Companion;
        int size = source.size();
        companion.getClass();
        // The range is checked against the source size at construction. For example, a source of
        // 10 with from 2 and to 8 gives size 6.
        IndexChecks.checkRange(fromIndex, toIndex, size);
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        Companion.getClass();
        IndexChecks.checkElementIndex(index, this.size);
        // With from 2, get(1) reads source.get(3), after the index is checked against the window
        // size.
        return this.source.get(index + this.fromIndex);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Companion.getClass();
        IndexChecks.checkRange(fromIndex, toIndex, this.size);
        ListCompanion source = this.source;
        int offset = this.fromIndex;
        // Nested views point at the original source, so no chain builds up. subList(1, 4) of the
        // window above becomes SubList(source, 3, 6).
        return new SubList(source, fromIndex + offset, offset + toIndex);
    }
}
