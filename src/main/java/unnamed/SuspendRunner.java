/*
 * Continuation for TenantSession2.fetchUserInfo: on resumption it records the result, marks the
 * label and calls fetchUserInfo again with itself, so that method resumes from its saved state.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendRunner extends ContinuationImpl {
   public Object result;
   public int label;
   public final TenantSession2 owner;

   public SuspendRunner(TenantSession2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchUserInfo(null, null, this);
   }
}
