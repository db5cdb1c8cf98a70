package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * shutdown and shutdownNow are overridden below to do nothing. close requests the shutdown through
 * the superclass and then waits for termination.
 */
public final class AutoCloseableThreadPool extends ThreadPoolExecutor implements AutoCloseable {
   static {
      new AbortPolicy();
   }

   public AutoCloseableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, final BlockingQueue workQueue, final ThreadFactory threadFactory, final RejectedExecutionHandler handler) {
      super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
   }

   @Override
   public final void close() {
      // The common pool is never waited on.
      if ((java.util.concurrent.ExecutorService) this != ForkJoinPool.commonPool()) {
         boolean terminated = this.isTerminated();
         if (!terminated) {
            super.shutdown();
            // On the first interrupt, request shutdownNow once and keep waiting; restore the interrupt flag afterwards.
            boolean interrupted = false;
            while (!terminated) {
               try {
                  // Waits in day-long slices. An interrupt does not end the wait.
                  terminated = this.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     // Calls the superclass shutdownNow, not this class's no-op override.
                     super.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }
      }

   }

   /**
    * No-op: the pool state never changes here, so new tasks are still accepted.
    */
   @Override
   public final void shutdown() {
   }

   /**
    * Interrupts nothing and returns an empty list. Queued tasks stay queued.
    */
   @Override
   public final List shutdownNow() {
      return new ArrayList();
   }
}
