/*
 * Presents an array as a read-only java.util.Collection. Every mutator throws
 * UnsupportedOperationException, while size, membership and iteration read the array directly. The
 * array is held by reference, so writes made to it through another reference show up here. The
 * exposeArray flag decides whether toArray may hand out that same array instead of a copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection implements Collection, ElementIterable {
    public final Object[] elements;
    public final boolean exposeArray;

    public ReadOnlyArrayCollection(Object[] objArr, boolean z) {
        // Rejects a null array up front with NullPointerException.
        objArr.getClass();
        this.elements = objArr;
        this.exposeArray = z;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        Object[] objArr = this.elements;
        objArr.getClass();
        if (ArrayUtils.indexOf(objArr, obj) >= 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        // An empty argument counts as contained and returns true. Otherwise the scan stops at the
        // first element missing from the array, and each check is a linear ArrayUtils.indexOf
        // search.
        if (!collection.isEmpty()) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Object[] objArr = this.elements;
                objArr.getClass();
                if (ArrayUtils.indexOf(objArr, next) < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        if (this.elements.length == 0) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Iterable, java.util.Collection
    public final Iterator<Object> iterator() {
        Object[] objArr = this.elements;
        objArr.getClass();
        return new ArrayIterator(objArr);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.elements.length;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        Object[] objArr = this.elements;
        objArr.getClass();
        // The backing array is returned only when exposeArray is set and its runtime type is
        // exactly Object[]. A String[] is always copied, because storing a non-String into it
        // through the returned reference would throw ArrayStoreException.
        if (this.exposeArray && objArr.getClass().equals(Object[].class)) {
            return objArr;
        }
        // Copying with Object[].class gives the result the runtime type Object[], as
        // Collection.toArray requires.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length, Object[].class);
        copyOf.getClass();
        return copyOf;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return LoginTokenMapper.copyToArray(this, objArr);
    }
}
