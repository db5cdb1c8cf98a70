/*
 * Set view over a LinkedMap whose kind picks its role: kind 0 acts as the entry set and any other
 * value as the key set. Both roles read and write through to the map. clear, remove and size work
 * on the map's own nodes and count, and iteration comes from a MapIterator in the matching mode.
 * Lookups use find with false as its second argument, and removals go through removeNode.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractSet {
    public final int kind;
    public final LinkedMap map;

    public MapEntrySetView(LinkedMap linkedMap, int i) {
        this.kind = i;
        this.map = linkedMap;
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        int i = this.kind;
        LinkedMap linkedMap = this.map;
        switch (i) {
            case 0:
                linkedMap.clear();
                return;
            default:
                linkedMap.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        int i = this.kind;
        LinkedMap linkedMap = this.map;
        switch (i) {
            case 0:
                // An entry matches only when a node exists for its key and that node's value
                // equals the entry's value by Objects.equals, so a present key with a different
                // value gives false.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                LinkedEntry node;
                // Null keys, and keys whose type makes find throw ClassCastException, count as
                // absent; the exception does not propagate.
                if (key != null) {
                    try {
                        node = linkedMap.find(key, false);
                    } catch (ClassCastException unused) {
                        node = null;
                    }
                } else {
                    node = null;
                }
                if ((node != null && Objects.equals(node.value, entry.getValue()) ? node : null) != null) {
                    return true;
                }
                return false;
            default:
                return linkedMap.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        int i = this.kind;
        LinkedMap linkedMap = this.map;
        switch (i) {
            case 0:
                return new MapIterator(linkedMap, 0);
            default:
                return new MapIterator(linkedMap, 1);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        int i = this.kind;
        LinkedMap linkedMap = this.map;
        LinkedEntry linkedEntry = null;
        boolean z = false;
        switch (i) {
            case 0:
                // Entry removal deletes the node only when both key and value match; for example,
                // removing (k, 2) while k maps to 1 leaves the map unchanged and returns false.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                LinkedEntry node;
                if (key != null) {
                    try {
                        node = linkedMap.find(key, false);
                    } catch (ClassCastException unused) {
                        node = null;
                    }
                } else {
                    node = null;
                }
                if (node != null && Objects.equals(node.value, entry.getValue())) {
                    linkedEntry = node;
                }
                if (linkedEntry != null) {
                    linkedMap.removeNode(linkedEntry, true);
                    z = true;
                }
                return z;
            default:
                // Key removal handles null keys and ClassCastException the same way as contains,
                // and returns false for keys it cannot find.
                if (obj != null) {
                    try {
                        linkedEntry = linkedMap.find(obj, false);
                    } catch (ClassCastException unused) {
                    }
                }
                if (linkedEntry != null) {
                    linkedMap.removeNode(linkedEntry, true);
                }
                if (linkedEntry != null) {
                    z = true;
                }
                return z;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        int i = this.kind;
        LinkedMap linkedMap = this.map;
        switch (i) {
            case 0:
                // Both roles report the map's entry count, since the map holds exactly one entry
                // per key.
                return linkedMap.count;
            default:
                return linkedMap.count;
        }
    }
}
