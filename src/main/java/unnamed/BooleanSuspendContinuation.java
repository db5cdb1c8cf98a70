package unnamed;

/**
 * Saved state for the suspend fetchEntranceForUser call; both flags and pendingText keep their
 * values across a suspension.
 */
public final class BooleanSuspendContinuation extends ContinuationImpl2 {
   public boolean firstFlag;
   public boolean secondFlag;
   public String pendingText;
   public Object result;
   public int label;
   public final EarnEntranceRepository owner;

   public BooleanSuspendContinuation(EarnEntranceRepository owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks a resumption, and fetchEntranceForUser is re-entered with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchEntranceForUser(false, false, this);
   }
}
