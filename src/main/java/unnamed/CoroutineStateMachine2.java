/*
 * Continuation for HomeProductPagingSource.loadTotalCount: each resume stores the result, sets the
 * sign bit of label and re-enters loadTotalCount with this object; state is not set here.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class CoroutineStateMachine2 extends ContinuationImpl {
   public int label;
   public Object result;
   public final HomeProductPagingSource owner;
   public LoadSnapshot state;

   public CoroutineStateMachine2(final HomeProductPagingSource owner, final Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR keeps the low bits, so a label of 2 becomes 0x80000002.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadTotalCount(this);
   }
}
