package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendCallContinuation4 extends ContinuationImpl {
   public Object result;
   public int continuationState;
   public final MultiTypeHandler owner;

   /**
    * Re-enters syncCourseProgress with this continuation. A suspension marker is passed straight
    * through; any other outcome is wrapped in Result3.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag that the call resumes from this continuation
      this.continuationState |= Integer.MIN_VALUE;
      Object outcome = this.owner.syncCourseProgress(0L, 0L, this);
      if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return new Result3(outcome);
      }
   }

   public SuspendCallContinuation4(MultiTypeHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }
}
