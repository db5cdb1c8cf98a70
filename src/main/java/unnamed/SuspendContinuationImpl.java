/*
 * Continuation state for a suspended order-badge load in the user repository. On resume it stores
 * the outcome, sets the label's sign bit to mark the call as a resumption, and re-enters the load
 * with this continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuationImpl extends ContinuationImpl {
   public UserMineRepositoryImpl L$0;
   public UserMineRepositoryImpl L$1;
   public Object result;
   public int label;
   public final UserMineRepositoryImpl this$0;

   public SuspendContinuationImpl(UserMineRepositoryImpl repository, Continuation continuation) {
      super(continuation);
      this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      result = outcome;
      label |= Integer.MIN_VALUE;
      return this$0.loadOrderBadges(false, this);
   }
}
