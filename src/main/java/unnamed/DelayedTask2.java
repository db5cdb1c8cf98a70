/*
 * Represents a task due at a deadline in nanoseconds, kept in a DelayedTaskQueue that orders tasks
 * by compareTo. The _heap field goes from null to the queue through setHeap and finally to the
 * CLOSED token through dispose, after which the task cannot be queued again. tryAddToHeap and
 * dispose lock the task first and the queue second.
 */
package unnamed;

public abstract class DelayedTask2 implements Runnable, Comparable, sd0 {
    /**
     * Holds null, the owning queue, or UrlParamParser.CLOSED once disposed; it is volatile because
     * setHeap writes it without taking the task's lock.
     */
    private volatile Object _heap;
    public long deadlineNanos;
    /**
     * -1 means the task is not in a heap; dispose removes the task at this index.
     */
    public int heapIndex;

    public DelayedTask2(final long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
        this.heapIndex = -1;
    }

    // Returns 0 when scheduled, 1 when the event loop is completed, 2 when this task is disposed.
    public final int tryAddToHeap(final long now, final DelayedTaskQueue queue, final DelayedEventLoop eventLoop) {
        synchronized (this) {
            if (this._heap != UrlParamParser.CLOSED) {
                synchronized (queue) {
                    final DelayedTask2[] tasks = queue.tasks;
                    DelayedTask2 first;
                    if (tasks != null) {
                        first = tasks[0];
                    }
                    else {
                        first = null;
                    }
                    if (DelayedEventLoop.isCompletedUpdater.get(eventLoop) != 1) {
                        // An empty queue takes now as its time base; otherwise the base moves to
                        // the earlier of now and the first task's deadline, but never backwards.
                        // Example: base 100, now 150, first deadline 120 gives a new base of 120.
                        if (first == null) {
                            queue.timeNow = now;
                        }
                        else {
                            final long firstDeadline = first.deadlineNanos;
                            long c = now;
                            // Differences are tested against zero instead of comparing the values
                            // directly, so order stays correct if the nanosecond clock wraps past
                            // Long.MAX_VALUE.
                            if (firstDeadline - now < 0L) {
                                c = firstDeadline;
                            }
                            if (c - queue.timeNow > 0L) {
                                queue.timeNow = c;
                            }
                        }
                        final long timeNow = queue.timeNow;
                        // A deadline already before the base is raised to it, so with base 120 a
                        // task due at 110 is stored as due at 120.
                        if (this.deadlineNanos - timeNow < 0L) {
                            this.deadlineNanos = timeNow;
                        }
                        queue.addTask(this);
                        return 0;
                    }
                    return 1;
                }
            }
        }
        return 2;
    }

    public final void setHeap(final DelayedTaskQueue queue) {
        final Object heap = this._heap;
        final StateToken closed = UrlParamParser.CLOSED;
        if (heap != closed) {
            this._heap = queue;
            return;
        }
        Logger2.fail("Failed requirement.");
    }

    @Override
    public final int compareTo(final Object o) {
        // The difference is reduced to -1, 0 or 1 by its sign, so ordering survives clock
        // wraparound as in tryAddToHeap.
        final long n = this.deadlineNanos - ((DelayedTask2)o).deadlineNanos;
        int n2 = -1;
        if (n <= 0) {
            if (n >= 0) {
                n2 = 0;
            }
            return n2;
        }
        return 1;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            final Object heap = this._heap;
            final StateToken closed = UrlParamParser.CLOSED;
            if (heap != closed) {
                final PriorityHeap queue = heap instanceof DelayedTaskQueue ? (DelayedTaskQueue) heap : null;
                if (queue != null) {
                    synchronized (queue) {
                        // _heap is read again under the queue lock, and the task is removed at
                        // heapIndex only if it still refers to a heap.
                        final Object current = this._heap;
                        if ((current instanceof PriorityHeap ? (PriorityHeap) current : null) != null) {
                            queue.removeAt(this.heapIndex);
                        }
                    }
                }
                // Set even when no queue held the task, so later tryAddToHeap calls return 2 and
                // setHeap fails.
                this._heap = closed;
            }
        }
    }

    @Override
    public String toString() {
        return CommonUtils4.appendLongAndChar(new StringBuilder("Delayed[nanos="), this.deadlineNanos, ']');
    }
}
