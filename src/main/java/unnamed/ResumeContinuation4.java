/*
 * Coroutine state object that re-enters DeviceBinder.unbindDevice with a zero id and this
 * continuation when resumed.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumeContinuation4 extends ContinuationImpl {
   public Object result;
   public int label;
   public final DeviceBinder owner;

   public ResumeContinuation4(DeviceBinder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption by setting the sign bit on label.
      this.label |= Integer.MIN_VALUE;
      return this.owner.unbindDevice(0L, this);
   }
}
