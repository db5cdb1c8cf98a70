package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state of a suspended resolveScanTenant call on owner so it can be resumed.
 */
public final class MatchScannedTenantContinuation extends ContinuationImpl {
   public UserMineTenantQrCode state;
   public Object result;
   public int label;
   public final UserMineRepositoryImpl owner;

   public MatchScannedTenantContinuation(UserMineRepositoryImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resumption; the null argument is passed because
      // on resumption resolveScanTenant works from this saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolveScanTenant(null, this);
   }
}
