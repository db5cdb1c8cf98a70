/*
 * Resumption state for DeviceBinder.saveSettings: it stores the value it is resumed with, sets the
 * top bit of label, and calls saveSettings again with itself so that method can carry on from
 * where it suspended.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class CoroutineContinuation3 extends ContinuationImpl {
   public int label;
   public Object result;
   public final DeviceBinder this$0;

   public CoroutineContinuation3(DeviceBinder owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.saveSettings(null, this);
   }
}
