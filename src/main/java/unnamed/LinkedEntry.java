/*
 * Map entry node with parent, left and right links and a height, plus before and after links that
 * form a circular doubly linked list. The one-argument constructor builds a header that points to
 * itself in both directions. The five-argument constructor splices a new node between two
 * neighbours. Equality and hashing follow the Map.Entry contract on key and value.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {

    /**
     * When false, setValue rejects null values; nothing here checks whether the key is null.
     */
    public final boolean allowNulls;
    public LinkedEntry left;
    public final Object key;
    public LinkedEntry after;
    public LinkedEntry before;
    public LinkedEntry parent;
    public LinkedEntry right;
    public Object value;
    /**
     * A new node starts at 1; a header keeps the default 0.
     */
    public int height;

    /**
     * Header node with a null key. Its before and after point to itself, so it forms an empty
     * circular list.
     */
    public LinkedEntry(boolean allowNulls) {
        this.key = null;
        this.allowNulls = allowNulls;
        this.after = this;
        this.before = this;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        // Matches any Map.Entry whose key and value are both equal to this node's, where null
        // matches only null.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object entryKey = this.key;
            if (entryKey == null) {
                if (entry.getKey() != null) {
                    return false;
                }
            } else if (!entryKey.equals(entry.getKey())) {
                return false;
            }
            Object entryValue = this.value;
            if (entryValue == null) {
                if (entry.getValue() == null) {
                    return true;
                }
            } else if (entryValue.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object entryKey = this.key;
        int hashCode = entryKey == null ? 0 : entryKey.hashCode();
        Object entryValue = this.value;
        int hashCode2 = entryValue != null ? entryValue.hashCode() : 0;
        // XOR of the key and value hashes, as Map.Entry requires; when the two hashes are equal,
        // the result is 0.
        return hashCode ^ hashCode2;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // A null passes only when allowNulls is set; otherwise ErrorThrower.throwError is called
        // and the old value stays in place.
        if (obj != null || this.allowNulls) {
            Object oldValue = this.value;
            this.value = obj;
            return oldValue;
        }
        ErrorThrower.throwError("value == null");
        return null;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    public LinkedEntry(boolean allowNulls, LinkedEntry parent, Object key, LinkedEntry before, LinkedEntry after) {
        this.parent = parent;
        this.key = key;
        this.allowNulls = allowNulls;
        this.height = 1;
        this.before = before;
        this.after = after;
        // Updates both neighbours so that the order is before, this, after; the list stays
        // circular when before and after were adjacent. A null neighbour throws
        // NullPointerException.
        after.before = this;
        before.after = this;
    }
}
