/*
 * Coroutine state object that re-enters LocalCacheDataSource.saveAppConfigCache on resume, keeping
 * the last result and the label.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResultContinuation5 extends ContinuationImpl {
   public Object result;
   public int label;
   public final LocalCacheDataSource owner;

   public ResultContinuation5(LocalCacheDataSource owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks the re-entry as a resumption; the null argument goes through
      // because the call is driven by this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.saveAppConfigCache(null, this);
   }
}
