/*
 * Keeps a growable array of ProcessorSelector slots under this object's lock, with allocatedCount
 * tracking how many are handed out. allocateSlot scans round-robin from nextSlotIndex, creating
 * missing slots and doubling a full array, until a slot's accepts call returns true. freeSlot
 * lowers the count and resumes the continuations returned by the slot's selectProcessors. When a
 * subscriptionCount object exists, both methods call its v method with 1 or -1 after leaving the
 * lock.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SlotPool {
    public ProcessorSelector[] slots;
    public int allocatedCount;
    public int nextSlotIndex;
    public vt2 subscriptionCount;

    public final ProcessorSelector allocateSlot() {
        Object[] copyOf;
        int i;
        ProcessorSelector[] processorSelectorArr;
        ProcessorSelector processorSelector;
        vt2 counter;
        synchronized (this) {
            ProcessorSelector[] processorSelectorArr2 = this.slots;
            if (processorSelectorArr2 == null) {
                ProcessorSelector[] createSlotArray = createSlotArray();
                this.slots = createSlotArray;
                processorSelectorArr = createSlotArray;
            } else if (this.allocatedCount < processorSelectorArr2.length) {
                processorSelectorArr = processorSelectorArr2;
            } else {
                copyOf = Arrays.copyOf(processorSelectorArr2, processorSelectorArr2.length * 2);
                this.slots = (ProcessorSelector[]) copyOf;
                processorSelectorArr = (ProcessorSelector[]) copyOf;
            }
            i = this.nextSlotIndex;
            // Missing slots are created as the scan reaches them, and the index wraps to 0 past
            // the end. nextSlotIndex is left just after the accepted slot, so the next search
            // starts there.
            do {
                processorSelector = processorSelectorArr[i];
                if (processorSelector == null) {
                    processorSelector = createSlot();
                    processorSelectorArr[i] = processorSelector;
                }
                i++;
                if (i >= processorSelectorArr.length) {
                    i = 0;
                }
            } while (!processorSelector.accepts(this));
            this.nextSlotIndex = i;
            this.allocatedCount++;
            counter = this.subscriptionCount;
        }
        // Uses the reference read under the lock, but makes the call outside it.
        if (counter != null) {
            counter.v(1);
        }
        return processorSelector;
    }

    public final void freeSlot(ProcessorSelector processorSelector) {
        vt2 counter;
        Continuation[] selectProcessors;
        synchronized (this) {
            int i = this.allocatedCount - 1;
            this.allocatedCount = i;
            counter = this.subscriptionCount;
            // Once the last slot is freed, searching restarts from index 0.
            if (i == 0) {
                this.nextSlotIndex = 0;
            }
            selectProcessors = processorSelector.selectProcessors(this);
        }
        // Resumes each non-null continuation with Unit, outside the lock; null entries are
        // skipped.
        for (Continuation continuation : selectProcessors) {
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
        if (counter != null) {
            counter.v(-1);
        }
    }

    public final vt2 getSubscriptionCount() {
        vt2 counter;
        synchronized (this) {
            counter = this.subscriptionCount;
            if (counter == null) {
                // Built on the first request, given the current allocatedCount through a, and
                // cached, so allocateSlot and freeSlot report to this same object afterwards.
                counter = new vt2(1, Integer.MAX_VALUE, or.DROP_OLDEST);
                counter.a(this.allocatedCount);
                this.subscriptionCount = counter;
            }
        }
        return counter;
    }

    public abstract ProcessorSelector createSlot();

    public abstract ProcessorSelector[] createSlotArray();
}
