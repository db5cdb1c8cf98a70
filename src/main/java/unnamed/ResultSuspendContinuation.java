/*
 * Suspension frame for SuspendOwnerTwo.resume: it holds the resumed value, the step label and a
 * savedOwner slot that can carry state across a suspension, and on resumption calls resume again
 * with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResultSuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public SuspendOwnerTwo savedOwner;
   public final SuspendOwnerTwo owner;

   public ResultSuspendContinuation(SuspendOwnerTwo owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
