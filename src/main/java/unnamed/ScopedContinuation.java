/*
 * Holds resume state for a suspended SearchViewModel page fetch; invokeSuspend stores the result,
 * sets the sign bit of label and re-enters fetchPage$default with null, false and 0, passing
 * itself so savedIndex and label carry the progress.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ScopedContinuation extends ContinuationImpl {

   public int savedIndex;
   public Object result;
   public int label;
   public final SearchViewModel owner;

   public ScopedContinuation(SearchViewModel owner, Continuation completion) {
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
