package unnamed;

/**
 * Resumption state for RewardAdClient.invokeSafely, which is re-entered with null and this
 * continuation.
 */
public final class ResultContinuation9 extends p60 {

   public Object result;
   public int label;
   public final RewardAdClient owner;

   public ResultContinuation9(RewardAdClient owner, p60 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.invokeSafely(null, this);
      // COROUTINE_SUSPENDED passes through as is; any other outcome is wrapped in wb2.
      return outcome == j70.COROUTINE_SUSPENDED?outcome:new wb2(outcome);
   }
}
