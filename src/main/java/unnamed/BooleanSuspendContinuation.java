/*
 * Suspension frame for fetchEntranceForUser on the repository: it keeps the locals that method
 * carries across a suspension (two flags and a pending string) plus the step label, and on
 * resumption re-enters that method with itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class BooleanSuspendContinuation extends ContinuationImpl {
   public boolean firstFlag;
   public boolean secondFlag;
   public String pendingText;
   public Object result;
   public int label;
   public final EarnEntranceRepository owner;

   public BooleanSuspendContinuation(EarnEntranceRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Following the Kotlin continuation convention, setting the sign bit tells the re-entered
      // method that it is resuming this frame rather than starting a new call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchEntranceForUser(false, false, this);
   }
}
