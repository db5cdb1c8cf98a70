/*
 * Coroutine state object that re-enters MultiTypeHandler.invokeSafely on resume. Unlike a plain
 * resume, it wraps a finished value in Result3 before returning it.
 */
package unnamed;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class WrappedResultContinuation extends ContinuationImpl {
   public Object result;
   public String key;
   public int label;
   public final MultiTypeHandler owner;

   public WrappedResultContinuation(MultiTypeHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.invokeSafely(null, null, this);
      // The suspension marker goes back unwrapped so the caller sees that the call is still
      // pending; any other value is a real result and is boxed in Result3.
      if (value == suspended) {
         return value;
      } else {
         return new Result3(value);
      }
   }
}
