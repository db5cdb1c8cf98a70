/*
 * Delayed task due at a given nanosecond time; when run, it resumes the pending continuation on
 * the dispatch loop, and its string form appends that continuation.
 */
package unnamed;

public final class DispatchTask extends DelayedTask2 {
   public final DispatchLoop request;
   public final PendingContinuation dispatcher;

   public DispatchTask(DispatchLoop request, long timeNanos, PendingContinuation dispatcher) {
      super(timeNanos);
      this.request = request;
      this.dispatcher = dispatcher;
   }

   @Override
   public void run() {
      this.dispatcher.resumeOn(request);
   }

   @Override
   public String toString() {
      return super.toString() + dispatcher;
   }
}
