/*
 * Resumption state for UserMineRepositoryImpl.loadVideoHistory: it records the value it is resumed
 * with, sets the top bit of label, and calls loadVideoHistory(0, 0, this) so that method can carry
 * on from where it suspended.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation5 extends ContinuationImpl {
   public int index;
   public int count;
   public UserMineRepositoryImpl delegate;
   public Object result;
   public int label;
   public final UserMineRepositoryImpl owner;

   public SuspendContinuation5(UserMineRepositoryImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadVideoHistory(0, 0, this);
   }
}
