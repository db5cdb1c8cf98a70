/*
 * Coroutine tied to a thread that waits for it to finish: when the coroutine completes on some
 * other thread, that waiting thread is unparked so it can go on.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

public final class BlockingCoroutine extends CoroutineBase {
   public final Thread thread;
   public final TaskDispatcher continuation;

   public BlockingCoroutine(CoroutineContext parentContext, Thread thread, TaskDispatcher continuation) {
      super(parentContext, true);
      this.thread = thread;
      this.continuation = continuation;
   }

   @Override
   public final void afterCompletion(Object state) {
      Thread currentThread = Thread.currentThread();
      Thread blockedThread = this.thread;
      // Completion running on the waiting thread itself needs no unpark, because that thread is
      // not parked at that moment.
      if (!ObjectUtils.areEqual(currentThread, blockedThread)) {
         LockSupport.unpark(blockedThread);
      }

   }
}
