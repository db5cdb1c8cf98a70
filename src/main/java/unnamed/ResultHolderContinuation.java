/*
 * Continuation step that passes the result to ResultUtils.throwOnFailure and then returns it
 * unchanged.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ResultHolderContinuation extends ContinuationImpl {
   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      return result;
   }

   public ResultHolderContinuation(ContinuationCallback completion, CoroutineScopeContext context) {
      super(completion, context);
   }
}
