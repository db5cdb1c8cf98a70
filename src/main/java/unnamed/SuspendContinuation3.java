/*
 * Continuation for AuthLoginManager.reopenLoginPage. On resume it stores the result, sets the sign
 * bit of label to mark a resumption, and calls the function again with itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendContinuation3 extends ContinuationImpl {
   public Object result;
   public int label;

   public SuspendContinuation3(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AuthLoginManager.reopenLoginPage(this, null, null);
   }
}
