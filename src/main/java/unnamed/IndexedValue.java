/*
 * Immutable pair of an int index and a value that may be null, with value equality on both.
 */
package unnamed;

public final class IndexedValue {

    public final int index;
    public final Object value;

    public IndexedValue(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        if (this.index != indexedValue.index) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.value, indexedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is index*31 plus the value's hash, with null adding 0. For example, index 2
        // with a null value gives 62.
        int intValue = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        return intValue + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        // Output looks like IndexedValue(index=2, value=null).
        StringBuilder sb = new StringBuilder("IndexedValue(index=");
        sb.append(this.index);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
