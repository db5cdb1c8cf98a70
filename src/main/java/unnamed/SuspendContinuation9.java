/*
 * Resumption frame for ContentRepository.load: invokeSuspend stores the resumed value, sets the
 * top bit of label, and calls load again with 0L, this frame and null.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation9 extends ContinuationImpl {
   public Object result;
   public int label;
   public final ContentRepository owner;

   public SuspendContinuation9(ContentRepository repository, Continuation completion) {
      super(completion);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(0L, this, (Object)null);
   }
}
