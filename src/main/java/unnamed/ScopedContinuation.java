package unnamed;

/**
 * Resumption state for SearchViewModel.fetchPage$default, re-entered with placeholder arguments
 * and this continuation.
 */
public final class ScopedContinuation extends p60 {

   public int savedIndex;
   public Object result;
   public int label;
   public final SearchViewModel owner;

   public ScopedContinuation(SearchViewModel owner, p60 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = SearchViewModel.fetchPage$default(this.owner, null, false, 0, this);
      return outcome;
   }
}
