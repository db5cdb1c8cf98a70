package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

/**
 * Groups the elements of a list by themselves (for counting repeats).
 */
public final class ListGrouping implements Grouping {
    public final List list;
    public final int kind;

    public ListGrouping(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Iterator sourceIterator() {
        return this.list.iterator();
    }

    @Override
    public final Object keyOf(Object element) {
        return element;
    }
}
