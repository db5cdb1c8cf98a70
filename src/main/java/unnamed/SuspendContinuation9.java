package unnamed;

public final class SuspendContinuation9 extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final ContentRepository owner;

   public SuspendContinuation9(ContentRepository repository, ContinuationImpl2 completion) {
      super(completion);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells load() this is a resumption, not a new call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(0L, this, (Object)null);
   }
}
