/*
 * Continuation frame for MultiKindHelper.resume: it keeps the latest resumed value and a state
 * whose sign bit is set before re-entry, which marks the call as a resumption of this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendCallContinuation2 extends ContinuationImpl {
   public Object result;
   public int resultState;
   public final MultiKindHelper owner;

   public SuspendCallContinuation2(MultiKindHelper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
