/*
 * Provides a mutable, random-access view of a contiguous range of an ObjectList's backing array.
 * offset is an absolute position in that array and size is the view's length. Reads index straight
 * into the shared array. Structural changes climb the parent chain of nested views until the top
 * view hands them to the root ObjectList, and each level then adjusts its own size. Every public
 * operation except subList first compares this view's modCount with the root's and throws on a
 * mismatch. Mutators also refuse when the root's readOnly flag is set.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ListBuilderSubList extends AbstractMutableList implements RandomAccess, Serializable {
    /**
     * Shares the root's array rather than copying it. The insert paths re-read it from the root
     * afterwards, so the view keeps indexing whatever array the root holds.
     */
    public Object[] array;
    /**
     * An absolute index into array, not one relative to the parent: subList adds this.offset, so a
     * view at offset 3 asked for subList(1, 4) gets offset 4 and size 3.
     */
    public final int offset;
    public int size;
    /**
     * Null for a view cut directly from the root; otherwise the view this one came from, and every
     * structural change passes through it.
     */
    public final ListBuilderSubList parent;
    public final ObjectList root;

    public ListBuilderSubList(Object[] objArr, int i, int i2, ListBuilderSubList listBuilderSubList, ObjectList objectList) {
        super(0);
        // These getClass calls throw NullPointerException at once if the array or the root is
        // null.
        objArr.getClass();
        objectList.getClass();
        this.array = objArr;
        this.offset = i;
        this.size = i2;
        this.parent = listBuilderSubList;
        this.root = objectList;
        // Starts in step with the root's counter; checkModCount requires the two to still agree on
        // every later call.
        this.modCount = ObjectList.modCountOf(objectList);
    }

    // Accessor for this sublist's modification count.
    public static final int modCountOf(ListBuilderSubList listBuilderSubList) {
        return listBuilderSubList.modCount;
    }

    @Override
    public final void add(int index, Object obj) {
        checkIsMutable();
        checkModCount();
        ListCompanion.Companion.getClass();
        // A position index may equal size, which allows inserting just after the last element;
        // element checks elsewhere allow only 0 to size-1.
        IndexChecks.checkPositionIndex(index, this.size);
        insertAt(this.offset + index, obj);
    }

    /**
     * Takes an absolute index. The recursion makes every ancestor view grow by one as well, and
     * only the top-most view calls the root's addAtInternal.
     */
    public final void insertAt(int i, Object obj) {
        this.modCount++;
        ObjectList objectList = this.root;
        ListBuilderSubList listBuilderSubList = this.parent;
        if (listBuilderSubList != null) {
            listBuilderSubList.insertAt(i, obj);
        } else {
            objectList.getClass();
            objectList.addAtInternal(i, obj);
        }
        // Re-read after the insert so this view indexes the root's current array.
        this.array = objectList.array;
        this.size++;
    }

    @Override
    public final boolean add(Object obj) {
        checkIsMutable();
        checkModCount();
        // Appends directly after this view's last element. If later views exist, that position can
        // lie in the middle of the root's data.
        insertAt(this.offset + this.size, obj);
        return true;
    }

    @Override
    public final int getSize() {
        checkModCount();
        return this.size;
    }

    public final void checkModCount() {
        // Throws through ErrorThrower when the root's counter no longer equals the count this view
        // holds.
        if (ObjectList.modCountOf(this.root) != this.modCount) {
            ErrorThrower.throwConcurrentModification();
        }
    }

    @Override
    public final Object get(int index) {
        checkModCount();
        ListCompanion.Companion.getClass();
        IndexChecks.checkElementIndex(index, this.size);
        return this.array[this.offset + index];
    }

    public final void checkIsMutable() {
        // Mutators consult only the root's flag, so one read-only root makes every view over it
        // read-only.
        if (this.root.readOnly) {
            Debug.throwReadOnly();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        checkModCount();
        // Equal to any List of the same size whose elements match pairwise, where null matches
        // only null; the other list's class is not checked.
        if (obj != this) {
            if ((obj instanceof List) && this.size == ((List) obj).size()) {
                int i = this.size;
                for (int i2 = 0; i2 < i; i2++) {
                    Object obj2 = this.array[this.offset + i2];
                    Object obj3 = ((List) obj).get(i2);
                    if (obj2 != null) {
                        if (!obj2.equals(obj3)) {
                            return false;
                        }
                    } else if (obj3 != null) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        checkModCount();
        // Starts at 1 and folds each element with multiplier 31, counting null as 0. For [null,
        // "a"]: 1*31 + 0 = 31, then 31*31 + 97 = 1058.
        int i = 1;
        int i2 = this.size;
        for (int i3 = 0; i3 < i2; i3++) {
            Object obj = this.array[this.offset + i3];
            i = (obj != null ? obj.hashCode() : 0) + (i * 31);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        checkModCount();
        // Returns the first match as an index relative to this view, or -1 when there is none.
        for (int i = 0; i < this.size; i++) {
            Object obj2 = this.array[this.offset + i];
            if (obj2 != null) {
                if (obj2.equals(obj)) {
                    return i;
                }
            } else if (obj == null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        checkModCount();
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Takes an absolute index; each ancestor shrinks by one and the element removed by the root is
     * returned up the chain.
     */
    public final Object removeAtIndex(int i) {
        this.modCount++;
        ListBuilderSubList listBuilderSubList = this.parent;
        Object objRemoveAtIndex = listBuilderSubList != null ? listBuilderSubList.removeAtIndex(i) : this.root.removeAt(i);
        this.size--;
        return objRemoveAtIndex;
    }

    @Override
    public final Object removeAt(int index) {
        checkIsMutable();
        checkModCount();
        ListCompanion.Companion.getClass();
        IndexChecks.checkElementIndex(index, this.size);
        return removeAtIndex(this.offset + index);
    }

    @Override
    public final void clear() {
        checkIsMutable();
        checkModCount();
        // Passes the absolute start and the view's length as a count, so the whole range is
        // removed from the root.
        removeRange(this.offset, this.size);
    }

    @Override
    public final boolean remove(Object obj) {
        checkIsMutable();
        checkModCount();
        // Only the first occurrence is removed.
        int iIndexOf = indexOf(obj);
        if (iIndexOf >= 0) {
            removeAt(iIndexOf);
        }
        return iIndexOf >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        checkIsMutable();
        checkModCount();
        int size = collection.size();
        insertAllAt(this.offset + this.size, collection, size);
        // Returns true only for a non-empty collection, but insertAllAt runs and bumps modCount
        // even when the collection is empty.
        return size > 0;
    }

    @Override
    public final Object[] toArray() {
        checkModCount();
        Object[] objArr = this.array;
        int i = this.size;
        int i2 = this.offset;
        return ArrayUtils.copyOfRange(objArr, i2, i + i2);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        collection.getClass();
        checkIsMutable();
        checkModCount();
        ListCompanion.Companion.getClass();
        IndexChecks.checkPositionIndex(i, this.size);
        int size = collection.size();
        insertAllAt(this.offset + i, collection, size);
        return size > 0;
    }

    public final void insertAllAt(int i, Collection collection, int i2) {
        this.modCount++;
        ObjectList objectList = this.root;
        ListBuilderSubList listBuilderSubList = this.parent;
        if (listBuilderSubList != null) {
            listBuilderSubList.insertAllAt(i, collection, i2);
        } else {
            objectList.getClass();
            objectList.insertAtInternal(i, collection, i2);
        }
        this.array = objectList.array;
        this.size += i2;
    }

    /**
     * Takes an absolute start and a count. modCount rises only for a positive count, while size is
     * reduced by the count in every case.
     */
    public final void removeRange(int i, int i2) {
        if (i2 > 0) {
            this.modCount++;
        }
        ListBuilderSubList listBuilderSubList = this.parent;
        if (listBuilderSubList != null) {
            listBuilderSubList.removeRange(i, i2);
        } else {
            ObjectList objectList = this.root;
            objectList.getClass();
            objectList.removeRangeInternal(i, i2);
        }
        this.size -= i2;
    }

    /**
     * With z true, only the range elements contained in the collection are kept (retainAll); with
     * z false, those elements are dropped. Returns how many were removed, and each level shrinks
     * by that number.
     */
    public final int removeAllInRange(int i, int i2, Collection collection, boolean z) {
        ListBuilderSubList listBuilderSubList = this.parent;
        int iRemoveAllInRange = listBuilderSubList != null ? listBuilderSubList.removeAllInRange(i, i2, collection, z) : this.root.retainOrRemoveAllInternal(i, i2, collection, z);
        if (iRemoveAllInRange > 0) {
            this.modCount++;
        }
        this.size -= iRemoveAllInRange;
        return iRemoveAllInRange;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        checkIsMutable();
        checkModCount();
        return removeAllInRange(this.offset, this.size, collection, false) > 0;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        checkIsMutable();
        checkModCount();
        return removeAllInRange(this.offset, this.size, collection, true) > 0;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        checkModCount();
        int length = objArr.length;
        int i = this.size;
        int i2 = this.offset;
        if (length < i) {
            // When the given array is too short, a new array of the same runtime type is returned
            // holding exactly the view's elements.
            Object[] objArrCopyOfRange = Arrays.copyOfRange(this.array, i2, i + i2, objArr.getClass());
            objArrCopyOfRange.getClass();
            return objArrCopyOfRange;
        }
        ArrayUtils.copyRangeInto(this.array, objArr, 0, i2, i + i2);
        int length2 = objArr.length;
        int i3 = this.size;
        // When there is room, a null is written right after the copied elements. For example, a
        // view of size 2 copied into length 5 fills slots 0 and 1, nulls slot 2 and leaves slots 3
        // and 4 untouched.
        if (length2 > i3) {
            objArr[i3] = null;
        }
        return objArr;
    }

    @Override
    public final String toString() {
        checkModCount();
        return ArrayRanges.contentToString(this.array, this.offset, this.size, this);
    }

    /**
     * Not a structural change: it writes through the shared array and does not touch modCount or
     * the parent views.
     */
    @Override
    public final Object set(int index, Object obj) {
        checkIsMutable();
        checkModCount();
        ListCompanion.Companion.getClass();
        IndexChecks.checkElementIndex(index, this.size);
        Object[] objArr = this.array;
        int i = this.offset + index;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    @Override
    public final ListIterator listIterator(int index) {
        checkModCount();
        ListCompanion.Companion.getClass();
        IndexChecks.checkPositionIndex(index, this.size);
        return new ListBuilderIterator(this, index);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListCompanion.Companion.getClass();
        // The range is checked against this view's size. The new view records this view as its
        // parent and shares the same root.
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
        return new ListBuilderSubList(this.array, this.offset + fromIndex, toIndex - fromIndex, this, this.root);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkModCount();
        // Scans from the end, so the returned index, relative to this view, is the last match.
        for (int i = this.size - 1; i >= 0; i--) {
            Object obj2 = this.array[this.offset + i];
            if (obj2 != null) {
                if (obj2.equals(obj)) {
                    return i;
                }
            } else if (obj == null) {
                return i;
            }
        }
        return -1;
    }
}
