package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state of a suspended refreshBindings call on owner; elapsed, pending and collector
 * keep its locals across suspensions.
 */
public final class RefreshBindingsContinuation extends ContinuationImpl {
   public long elapsed;
   public DeviceBindingsInFlight pending;
   public Job2 collector;
   public Object result;
   public int label;
   public final DeviceBinder owner;

   public RefreshBindingsContinuation(DeviceBinder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption so refreshBindings continues from the saved state in this
      // object.
      this.label |= Integer.MIN_VALUE;
      HtmlBreakPattern pattern = DeviceBinder.VERSION_PATTERN;
      return this.owner.refreshBindings(this);
   }
}
