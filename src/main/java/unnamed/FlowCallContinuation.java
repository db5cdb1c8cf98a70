/*
 * Coroutine state object for AnalyticsEventPipeline.execute that keeps the last result, a saved
 * length and offset, and the resume label across suspensions.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FlowCallContinuation extends ContinuationImpl {
   public Object result;
   public long savedLength;
   public long savedOffset;
   public int label;
   public final AnalyticsEventPipeline owner;

   public FlowCallContinuation(AnalyticsEventPipeline owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit on label flags this call to execute as a resumption that runs with
      // this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
