/*
 * Continuation for CenterSessionManager.warmUpToken: each resume stores the result, sets the sign
 * bit of label and calls warmUpToken again with this same object.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class CoroutineContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final CenterSessionManager owner;

   public CoroutineContinuation(final CenterSessionManager owner, final Continuation continuationImpl2) {
      super(continuationImpl2);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The OR keeps the low bits, so a label of 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.owner.warmUpToken(this);
   }
}
