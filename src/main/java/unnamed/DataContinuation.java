/*
 * Holds resume state for a suspended queryReservationList call; invokeSuspend stores the result,
 * sets the sign bit of label and re-enters that method with null and zero arguments, passing
 * itself so the saved state decides where it resumes.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class DataContinuation extends ContinuationImpl {

   public MultiTypeHandler savedHandler;
   public Object result;
   public int label;
   public final MultiTypeHandler owner;

   public DataContinuation(MultiTypeHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.queryReservationList(null, 0, 0, null, this);
      return outcome;
   }
}
