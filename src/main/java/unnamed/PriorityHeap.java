/*
 * Array-backed binary min-heap of DelayedTask2 entries, ordered by their compareTo. The smallest
 * entry sits at index 0, and the children of slot k live at 2k+1 and 2k+2. Each entry records its
 * slot in heapIndex and its owner through setHeap, and swap keeps every heapIndex equal to the
 * entry's array position. push appends and sifts up; removeAt swaps the target with the last
 * entry, then restores order upward or downward. The element count lives in a volatile field
 * accessed through sizeUpdater.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class PriorityHeap {
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(PriorityHeap.class, "_size$volatile");
    private volatile int _size$volatile;
    /**
     * Created on the first push; every slot from size upward is null.
     */
    public DelayedTask2[] heap;

    public final void push(DelayedTask2 delayedTask2) {
        // The cast succeeds only when this heap is a DelayedTaskQueue.
        delayedTask2.setHeap((DelayedTaskQueue) this);
        DelayedTask2[] delayedTask2Arr = this.heap;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = sizeUpdater;
        // Capacity starts at 4 and doubles when full, so a fifth push onto a 4-slot array copies
        // it into 8 slots.
        if (delayedTask2Arr == null) {
            delayedTask2Arr = new DelayedTask2[4];
            this.heap = delayedTask2Arr;
        } else if (atomicIntegerFieldUpdater.get(this) >= delayedTask2Arr.length) {
            delayedTask2Arr = Arrays.copyOf(delayedTask2Arr, atomicIntegerFieldUpdater.get(this) * 2);
            this.heap = delayedTask2Arr;
        }
        int i = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, i + 1);
        delayedTask2Arr[i] = delayedTask2;
        delayedTask2.heapIndex = i;
        siftUp(i);
    }

    public final DelayedTask2 removeAt(int i) {
        DelayedTask2[] delayedTask2Arr = this.heap;
        delayedTask2Arr.getClass();
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = sizeUpdater;
        // Precondition: heap exists and i is below the current size. The count drops first, so the
        // new size is also the index of the last entry; when i equals it, the target is already
        // last and nothing is reordered.
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        if (i < atomicIntegerFieldUpdater.get(this)) {
            swap(i, atomicIntegerFieldUpdater.get(this));
            int i3 = (i - 1) / 2;
            // the element moved into slot i either rises toward the root or sinks down
            sift:
            {
                // Example: with size 5, removeAt(1) moves slot 4 into slot 1 and compares it with
                // the parent at slot 0 ((1-1)/2). If it is smaller it sifts up; otherwise the loop
                // below runs.
                if (i > 0) {
                    DelayedTask2 delayedTask2 = delayedTask2Arr[i];
                    delayedTask2.getClass();
                    DelayedTask2 delayedTask22 = delayedTask2Arr[i3];
                    delayedTask22.getClass();
                    if (delayedTask2.compareTo(delayedTask22) < 0) {
                        swap(i, i3);
                        siftUp(i3);
                        break sift;
                    }
                }
                while (true) {
                    int i5 = (i * 2) + 1;
                    if (i5 >= atomicIntegerFieldUpdater.get(this)) {
                        break;
                    }
                    DelayedTask2[] delayedTask2Arr2 = this.heap;
                    delayedTask2Arr2.getClass();
                    int i6 = i5 + 1;
                    if (i6 < atomicIntegerFieldUpdater.get(this)) {
                        DelayedTask2 delayedTask23 = delayedTask2Arr2[i6];
                        delayedTask23.getClass();
                        DelayedTask2 delayedTask24 = delayedTask2Arr2[i5];
                        delayedTask24.getClass();
                        // The right child is chosen only when strictly smaller, so ties go to the
                        // left child.
                        if (delayedTask23.compareTo(delayedTask24) < 0) {
                            i5 = i6;
                        }
                    }
                    DelayedTask2 delayedTask25 = delayedTask2Arr2[i];
                    delayedTask25.getClass();
                    DelayedTask2 delayedTask26 = delayedTask2Arr2[i5];
                    delayedTask26.getClass();
                    if (delayedTask25.compareTo(delayedTask26) <= 0) {
                        break;
                    }
                    swap(i, i5);
                    i = i5;
                }
            }
        }
        // After any swap the removed entry sits at index size. It is detached by clearing its
        // heap, setting heapIndex to -1 and nulling the slot, so the array holds no stale
        // reference.
        DelayedTask2 delayedTask27 = delayedTask2Arr[atomicIntegerFieldUpdater.get(this)];
        delayedTask27.getClass();
        delayedTask27.setHeap(null);
        delayedTask27.heapIndex = -1;
        delayedTask2Arr[atomicIntegerFieldUpdater.get(this)] = null;
        return delayedTask27;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            DelayedTask2[] delayedTask2Arr = this.heap;
            delayedTask2Arr.getClass();
            int i2 = (i - 1) / 2;
            DelayedTask2 delayedTask2 = delayedTask2Arr[i2];
            delayedTask2.getClass();
            DelayedTask2 delayedTask22 = delayedTask2Arr[i];
            delayedTask22.getClass();
            // Stops on equal keys, so siftUp never moves an entry above an equal one.
            if (delayedTask2.compareTo(delayedTask22) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    public final void swap(int i, int i2) {
        DelayedTask2[] delayedTask2Arr = this.heap;
        delayedTask2Arr.getClass();
        DelayedTask2 delayedTask2 = delayedTask2Arr[i2];
        delayedTask2.getClass();
        DelayedTask2 delayedTask22 = delayedTask2Arr[i];
        delayedTask22.getClass();
        delayedTask2Arr[i] = delayedTask2;
        delayedTask2Arr[i2] = delayedTask22;
        // Both heapIndex fields are rewritten so each entry still reports its current slot.
        delayedTask2.heapIndex = i;
        delayedTask22.heapIndex = i2;
    }
}
