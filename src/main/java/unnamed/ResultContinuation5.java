package unnamed;

public final class ResultContinuation5 extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final LocalCacheDataSource owner;

   public ResultContinuation5(LocalCacheDataSource owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so saveAppConfigCache continues from label rather than
      // starting over.
      this.label |= Integer.MIN_VALUE;
      return this.owner.saveAppConfigCache(null, this);
   }
}
