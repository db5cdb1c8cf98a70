/*
 * Base coroutine dispatcher that keeps a user count in one long and a lazily created task queue
 * that callers drain one task at a time. A shutdown hook runs once the count reaches zero or below
 * after shutdown was requested.
 */
package unnamed;


import kotlinx.coroutines.CoroutineDispatcher;
public abstract class TaskDispatcher extends CoroutineDispatcher {
   public static final int INITIAL_STATE;
   public long counter;
   public boolean shutdownRequested;
   public TaskDeque queue;

   static {
      INITIAL_STATE = 0;
   }

   public abstract long getMaxTasks();

   public final void enqueue(QueuedTask task) {
      TaskDeque queue = this.queue;
      if (queue == null) {
         queue = new TaskDeque();
         this.queue = queue;
      }
      queue.addLast(task);
   }

   public final void acquire(boolean useDefaultDispatcher) {
      // Two counts share the long: true adds 2^32 and false adds 1, and only acquire(false)
      // requests shutdown.
      long delta = useDefaultDispatcher ? 4294967296L : 1L;
      this.counter = delta + this.counter;
      if (!useDefaultDispatcher) {
         this.shutdownRequested = true;
      }
   }

   public final void release(boolean blocking) {
      long delta = blocking ? 4294967296L : 1L;
      this.counter -= delta;
      // Example: acquire(false) gives 1 and release(false) brings it to 0, which calls shutdown;
      // acquire(true) then release(true) returns to 0 but shuts down only if an acquire(false)
      // happened earlier.
      if (this.counter <= 0L && this.shutdownRequested) {
         this.shutdown();
      }
   }

   /**
    * Runs the head task on the calling thread; false means there was nothing to run.
    */
   public final boolean runNextTask() {
      TaskDeque queue = this.queue;
      if (queue == null) {
         return false;
      }
      QueuedTask task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
      if (task == null) {
         return false;
      }
      task.run();
      return true;
   }

   public abstract void shutdown();

   @Override
   public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
      // A name wraps this dispatcher in a NamedDispatcher; without one, the same instance is
      // returned.
      AsynctaskKt.checkParallelism(parallelism);
      if (name != null) {
         return new NamedDispatcher(this, name);
      }
      return this;
   }
}
