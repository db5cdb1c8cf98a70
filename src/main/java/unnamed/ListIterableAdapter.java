/*
 * Exposes a list as an IterableTransform. Kind 0 casts each element to CoroutineKey, and any other
 * kind maps a HomeLivePageContentResp to its content type. Both kinds iterate the same list in its
 * order. An element of another type fails the cast.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListIterableAdapter implements IterableTransform {
    public final int kind;
    public final List items;

    public ListIterableAdapter(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override // unnamed.IterableTransform
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return (CoroutineKey) obj;
            default:
                return ((HomeLivePageContentResp) obj).getContentType();
        }
    }

    @Override // unnamed.IterableTransform
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return this.items.iterator();
            default:
                return this.items.iterator();
        }
    }
}
