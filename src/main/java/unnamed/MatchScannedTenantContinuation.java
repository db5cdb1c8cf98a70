package unnamed;

public final class MatchScannedTenantContinuation extends ContinuationImpl2 {
   public NfcTenantQrCode state;
   public Object result;
   public int label;
   public final UserMineRepositoryImpl owner;

   public MatchScannedTenantContinuation(UserMineRepositoryImpl owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.matchScannedTenant(null, this);
   }
}
