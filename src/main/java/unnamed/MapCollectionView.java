/*
 * Presents a vr1 map as a live set-like view: kind 0 treats elements as Map.Entry pairs, any other
 * kind treats them as keys. Reads go to the map's size field j, its lookup h and its value array
 * c; removals call map.d() first, find a slot with h and drop it with l, so changes reach the map
 * at once. Adding through the view always throws.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapCollectionView extends AbstractMapView {

    public final int kind;
    /**
     * Every method reads or changes this map directly rather than holding contents of its own.
     */
    public final vr1 map;

    public MapCollectionView(vr1 ccHashMap, int ind) {
        super(0);
        this.kind = ind;
        map = ccHashMap;
    }

    @Override
    public final int getSize() {
        // Both kinds report the same count, since each key has exactly one entry.
        switch(kind){
            case 0:
                // Entries 视图
                return map.j;
            default:
                // Keys 视图
                return map.j;
        }

    }

    @Override
    public final void clear() {
        switch(kind) {
            case 0:
                // Entries 视图
                map.clear();
                break;
            default:
                // Keys 视图
                map.clear();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return map.isEmpty();
            default:
                return map.isEmpty();
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (kind) {
            case 0:
                // Entries 视图
                boolean z = false;
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry) o;

                    // h gives a negative index for an absent key; otherwise the value stored at
                    // that slot must equal the entry's value, compared null-safely. For a map
                    // holding a→1, the entry (a,1) is found, but (a,2) and any non-entry object
                    // are not.
                    final int index = map.h(entry.getKey());
                    if (index >= 0) {
                        final Object[] vs = map.c;

                        if (Intrinsics.areEqual(vs[index], entry.getValue())) {
                            z = true;
                        }
                    }
                }
                return z;
            default:
                // Keys 视图
                return map.containsKey(o);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Entries 视图
                return new tr1(map, 0);
            default:
                // Keys 视图
                return new tr1(map, 1);
        }
    }

    @Override
    public final boolean remove(Object o) {
        switch (kind) {
            case 0:
                // Entries 视图
                if (o instanceof Map.Entry) {
                    // d() runs before the lookup on every removal path, even when nothing ends up
                    // removed.
                    map.d();
                    int index = map.h(((Map.Entry) o).getKey());
                    if (index >= 0) {
                    Object[] objArr = map.c;
                    if (Intrinsics.areEqual(objArr[index], ((Map.Entry) o).getValue())) {
                    map.l(index);
                    return true;
                    }
                    }
                }
                return false;
            default:
                // Keys 视图
                map.d();
                // A negative slot means the key is absent, so false is returned and the map is
                // left unchanged.
                int intVal = map.h(o);
                if (intVal < 0) {
                    return false;
                }
                map.l(intVal);
                return true;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (kind) {
            case 0:
                // Entries 视图
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                // Keys 视图
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (kind) {
            case 0:
                // Entries 视图
                throw new UnsupportedOperationException();
            default:
                // Keys 视图
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (kind) {
            case 0:
                // Entries 视图
                map.d();
                // map.d() is called before the inherited bulk removal, as for single removes.
                return super.removeAll(elements);
            default:
                // Keys 视图
                map.d();
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (kind) {
            case 0:
                // Entries 视图
                map.d();
                return super.retainAll(elements);
            default:
                // Keys 视图
                map.d();
                return super.retainAll(elements);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (kind) {
            case 0:
                // Entries 视图
                return map.f(elements);
            default:
                // Keys 视图
                return super.containsAll(elements);
        }
    }
}
