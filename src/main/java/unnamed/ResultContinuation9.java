/*
 * Holds resume state for a suspended invokeSafely call on RewardAdClient; invokeSuspend records
 * the result, sets the sign bit of label and re-enters invokeSafely with a null argument and
 * itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
public final class ResultContinuation9 extends ContinuationImpl {

   public Object result;
   public int label;
   public final RewardAdClient owner;

   public ResultContinuation9(RewardAdClient owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Passing this object lets invokeSafely continue from the stored label rather than starting
      // over.
      Object outcome = this.owner.invokeSafely(null, this);
      // COROUTINE_SUSPENDED passes through as is; any other outcome is wrapped in Result3.
      return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()?outcome:new Result3(outcome);
   }
}
