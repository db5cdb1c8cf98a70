/*
 * Node of a lock-free doubly linked list. Its next field holds null, the following node or the
 * Sentinel.CLOSED marker, and its prev field points back or has been cleared to null. Both fields
 * are volatile and are changed by compare-and-swap through Unsafe, at offsets found once in the
 * static initializer. Subclasses report through isRemoved() when a node is logically gone, and
 * remove() then links the nearest live neighbours together, retrying until no neighbour it linked
 * was removed in the meantime.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class LinkedListNode {
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final long nextOffset;
    public static final AtomicReferenceFieldUpdater prevUpdater;
    public static final long prevOffset;

    private volatile Object _next$volatile;

    private volatile Object _prev$volatile;

    static {
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next$volatile");
        // Any reflection or Unsafe failure is rethrown unchecked, so the class fails to initialize
        // instead of running with unset offsets.
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            nextOffset = unsafe.objectFieldOffset(LinkedListNode.class.getDeclaredField("_next$volatile"));
            prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev$volatile");
            prevOffset = unsafe.objectFieldOffset(LinkedListNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public LinkedListNode(ListSegment listSegment) {
        // A new node starts with no next node and the given segment as its predecessor.
        this._prev$volatile = listSegment;
    }

    public final void clearPrev() {
        prevUpdater.getClass();
        // Once the back link is cleared, remove() keeps it null rather than pointing it at a live
        // node again.
        UnsafeAccess.UNSAFE.putObjectVolatile(this, prevOffset, null);
    }

    public final LinkedListNode findPrevAlive() {
        LinkedListNode node = getPrev();
        // Walks back over removed nodes; returns null if it reaches a cleared link or the start of
        // the list first.
        while (node != null && node.isRemoved()) {
            prevUpdater.getClass();
            node = (LinkedListNode) UnsafeAccess.UNSAFE.getObjectVolatile(node, prevOffset);
        }
        return node;
    }

    public final LinkedListNode getNextOrNull() {
        Object next = get_next();
        // A closed node reports no successor, the same as a node whose next is still null.
        if (next == Sentinel.CLOSED) {
            return null;
        }
        return (LinkedListNode) next;
    }

    public final boolean setNextIfAbsent(ListSegment listSegment) {
        while (true) {
            nextUpdater.getClass();
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = nextOffset;
            // The swap succeeds only from null; once a node or CLOSED is stored, the method
            // returns false. The loop repeats only if the swap failed while the field still reads
            // null.
            if (unsafe.compareAndSwapObject(this, offset, null, listSegment)) {
                return true;
            }
            if (unsafe.getObjectVolatile(this, offset) != null) {
                return false;
            }
        }
    }

    public final Object get_next() {
        return this._next$volatile;
    }

    public final LinkedListNode getPrev() {
        return (LinkedListNode) this._prev$volatile;
    }

    public abstract boolean isRemoved();

    // Marks this node as closed unless a next node has already been set.
    public final boolean close() {
        StateToken stateToken = Sentinel.CLOSED;
        Unsafe unsafe;
        long offset;
        do {
            nextUpdater.getClass();
            unsafe = UnsafeAccess.UNSAFE;
            offset = nextOffset;
            // Closing competes with setNextIfAbsent for the same null slot, and whichever swap
            // lands first wins.
            if (unsafe.compareAndSwapObject(this, offset, null, stateToken)) {
                return true;
            }
        } while (unsafe.getObjectVolatile(this, offset) == null);
        return false;
    }

    // Links the nearest alive neighbours of this node to each other.
    public final void remove() {
        // A node with no successor, whether it is the tail or is closed, is left in place.
        if (getNextOrNull() == null) {
            return;
        }
        retry:
        while (true) {
            LinkedListNode prevAlive = findPrevAlive();
            LinkedListNode next = getNextOrNull();
            next.getClass();
            while (true) {
                // Moves forward over removed nodes, but stops at a removed node that has no
                // successor, since there is nothing beyond it to link to.
                LinkedListNode nextAlive = next;
                if (nextAlive.isRemoved()) {
                    next = nextAlive.getNextOrNull();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    prevUpdater.getClass();
                    Unsafe unsafe = UnsafeAccess.UNSAFE;
                    long offset = prevOffset;
                    Object oldPrev = unsafe.getObjectVolatile(nextAlive, offset);
                    // If nextAlive's back link was cleared it stays null; otherwise it is pointed
                    // at prevAlive. When another thread changes prev first, the swap is retried
                    // with a new read.
                    LinkedListNode newPrev = oldPrev == null ? null : prevAlive;
                    Unsafe casUnsafe;
                    do {
                        casUnsafe = UnsafeAccess.UNSAFE;
                        if (casUnsafe.compareAndSwapObject(nextAlive, prevOffset, oldPrev, newPrev)) {
                            if (prevAlive != null) {
                                nextUpdater.getClass();
                                // The forward link is written after the back link, so prevAlive's
                                // next skips over the whole run of removed nodes.
                                casUnsafe.putObjectVolatile(prevAlive, nextOffset, nextAlive);
                            }
                            // If either neighbour was removed during the linking, the new links
                            // may point at a dead node, so the search restarts from this node.
                            if (nextAlive.isRemoved() && nextAlive.getNextOrNull() != null || prevAlive != null && prevAlive.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(nextAlive, offset) == oldPrev);
                }
            }
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
