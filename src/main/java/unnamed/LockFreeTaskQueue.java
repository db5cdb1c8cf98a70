/*
 * Lock-free queue of Runnables whose live QueueSegment sits in one volatile field, read and
 * compare-and-swapped through Unsafe at CUR_OFFSET. addLast, removeFirst and close all read the
 * current segment and act on it. When that segment signals it must be replaced, each swaps in
 * cur.copyClosed() and retries on whatever segment is then current. size reads head and tail
 * indexes packed into the segment's state word.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {
   public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
   public static final long CUR_OFFSET;
   private volatile Object _cur$volatile = new QueueSegment(8, false);

   static {
      try {
         // Field offset for every Unsafe read and CAS on _cur$volatile. A reflection failure is
         // rethrown unchanged from the static initializer, so the class fails to load.
         CUR_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final boolean addLast(Runnable element) {
      while (true) {
         Unsafe unsafe = UnsafeAccess.UNSAFE;
         long offset = CUR_OFFSET;
         QueueSegment cur = (QueueSegment) unsafe.getObjectVolatile(this, offset);
         // A result of 0 means the element was added. A result of 1 means the segment must be
         // replaced, 2 refuses the add and returns false, and any other value retries on a fresh
         // read.
         int n = cur.tryAddLast(element);
         if (n == 0) {
            return true;
         }
         if (n != 1) {
            if (n != 2) {
               continue;
            }
            return false;
         }
         QueueSegment next = cur.copyClosed();
         Unsafe casUnsafe;
         // The loop spins until this thread's swap succeeds or another thread has already replaced
         // cur. In either case the outer loop then rereads the current segment.
         do {
            casUnsafe = UnsafeAccess.UNSAFE;
         } while (!casUnsafe.compareAndSwapObject(this, CUR_OFFSET, cur, next)
               && casUnsafe.getObjectVolatile(this, offset) == cur);
      }
   }

   public final void close() {
      while (true) {
         Unsafe unsafe = UnsafeAccess.UNSAFE;
         long offset = CUR_OFFSET;
         QueueSegment cur = (QueueSegment) unsafe.getObjectVolatile(this, offset);
         // Once the segment it reads is closed, close returns, so calling close again does
         // nothing.
         if (cur.isClosed()) {
            return;
         }
         QueueSegment next = cur.copyClosed();
         Unsafe casUnsafe;
         do {
            casUnsafe = UnsafeAccess.UNSAFE;
         } while (!casUnsafe.compareAndSwapObject(this, CUR_OFFSET, cur, next)
               && casUnsafe.getObjectVolatile(this, offset) == cur);
      }
   }

   public final int size() {
      QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
      // For example, head 3 and tail 7 give 4. When the tail has wrapped past the 30-bit range,
      // the mask still yields the distance: head 0x3ffffffe and tail 1 give 3.
      long state = QueueSegment.STATE_UPDATER.get(cur);
      // tail index (bits 30..59) minus head index (bits 0..29)
      return 0x3fffffff & ((int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state));
   }

   public final Object removeFirst() {
      while (true) {
         Unsafe unsafe = UnsafeAccess.UNSAFE;
         long offset = CUR_OFFSET;
         QueueSegment cur = (QueueSegment) unsafe.getObjectVolatile(this, offset);
         Object element = cur.removeFirstOrSentinel();
         // Any value other than EMPTY_SENTINEL is returned as is. The sentinel triggers a segment
         // swap and another attempt.
         if (element != QueueSegment.EMPTY_SENTINEL) {
            return element;
         }
         QueueSegment next = cur.copyClosed();
         Unsafe casUnsafe;
         do {
            casUnsafe = UnsafeAccess.UNSAFE;
         } while (!casUnsafe.compareAndSwapObject(this, CUR_OFFSET, cur, next)
               && casUnsafe.getObjectVolatile(this, offset) == cur);
      }
   }

   /**
    * Unchecked generic cast that rethrows any throwable without wrapping it. The RuntimeException
    * return type only lets callers write throw in front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
