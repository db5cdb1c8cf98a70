/*
 * Iterates read-only over one of six backing stores, chosen by an integer kind fixed at
 * construction. Kind 0 reads a ListCompanion through size and get, 1 an Object[], 2 a byte[], 3 an
 * int[], 4 a long[], and any other value a short[]. The primitive kinds box each element into
 * UnsignedByte, UnsignedInt, UnsignedLong or UnsignedShort. hasNext and next switch on the same
 * kind and share one forward-only position cursor. remove throws UnsupportedOperationException for
 * every kind.
 */
package unnamed;

import java.util.Iterator;

public class ArrayIterator implements Iterator, ElementIterable {
    /**
     * Index of the next element to return; it starts at 0 and grows by one for each element next
     * returns.
     */
    public int position;
    /**
     * Selects the cast that every method applies to array; values outside 0 to 4 fall to the
     * short[] branch.
     */
    public final int kind;
    public final Object array; // ListCompanion, Object[] or a primitive array, depending on kind
    public ArrayIterator(Object[] objArr) {
        kind = 1;
        // Throws NullPointerException at once for a null array instead of on first use.
        objArr.getClass();
        this.array = objArr;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int kind = this.kind;
        boolean z = false;
        Object array = this.array;
        // Each branch reads the current length or size on every call, so a ListCompanion whose
        // size changes between calls is compared at its new size.
        switch (kind) {
            case 0:
                z = false;
                if (this.position < ((ListCompanion) array).size()) {
                    z = true;
                }
                break;
            case 1:
                z = false;
                if (this.position < ((Object[]) array).length) {
                    z = true;
                }
                break;
            case 2:
                z = false;
                if (this.position < ((byte[]) array).length) {
                    z = true;
                }
                break;
            case 3:
                z = false;
                if (this.position < ((int[]) array).length) {
                    z = true;
                }
                break;
            case 4:
                z = false;
                if (this.position < ((long[]) array).length) {
                    z = true;
                }
                break;
            default:
                z = false;
                if (this.position < ((short[]) array).length) {
                    z = true;
                }
                break;
        }
        return z;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.kind;
        Object obj = null;
        Object obj2 = this.array;
        switch (i) {
            case 0:
                // On exhaustion it calls MultiDispatchListener.throwNoSuchElement and returns null
                // only if that call returns.
                if (hasNext()) {
                    obj = ((ListCompanion) obj2).get(this.position++);
                } else {
                    MultiDispatchListener.throwNoSuchElement();
                }
                return obj;
            case 1:
                // The cursor moves forward before indexing, and the array's own bounds check
                // detects the end. The catch steps position back, so a 2-element array stays at 2
                // on repeated calls past the end instead of climbing to 3, 4.
                try {
                    int i2 = this.position;
                    this.position = i2 + 1;
                    return ((Object[]) obj2)[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.position--;
                    BridgeActionHandler.throwNoSuchElement(e.getMessage());
                    return obj;
                }
            case 2:
                int i3 = this.position;
                byte[] bArr = (byte[]) obj2;
                // Kinds 2 to 4 and the default check bounds first and leave position unchanged.
                // The offending index is the message, e.g. "3" for an exhausted 3-element array.
                if (i3 >= bArr.length) {
                    BridgeActionHandler.throwNoSuchElement(String.valueOf(i3));
                    return obj;
                }
                this.position = i3 + 1;
                return new UnsignedByte(bArr[i3]);
            case 3:
                int i4 = this.position;
                int[] iArr = (int[]) obj2;
                if (i4 >= iArr.length) {
                    BridgeActionHandler.throwNoSuchElement(String.valueOf(i4));
                    return obj;
                }
                this.position = i4 + 1;
                return new UnsignedInt(iArr[i4]);
            case 4:
                int i5 = this.position;
                long[] jArr = (long[]) obj2;
                if (i5 >= jArr.length) {
                    BridgeActionHandler.throwNoSuchElement(String.valueOf(i5));
                    return obj;
                }
                this.position = i5 + 1;
                return new UnsignedLong(jArr[i5]);
            default:
                int i6 = this.position;
                short[] sArr = (short[]) obj2;
                if (i6 >= sArr.length) {
                    BridgeActionHandler.throwNoSuchElement(String.valueOf(i6));
                    return obj;
                }
                this.position = i6 + 1;
                return new UnsignedShort(sArr[i6]);
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
    /**
     * The caller must pair kind with a matching array type; a mismatch shows up as
     * ClassCastException on the first hasNext or next, not here, and null is not checked.
     */
    public ArrayIterator(Object array, int kind) {
        this.kind = kind;
        this.array = array;
    }

}
