/*
 * Holds resume state for a suspended deleteUserData call on ScaleMeasurementRepository;
 * invokeSuspend stores the result, sets the sign bit of label and re-enters deleteUserData with
 * null and itself, so the saved state decides where it resumes.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class TextContinuation extends ContinuationImpl {

   public String text;
   public Object result;
   public int label;
   public final ScaleMeasurementRepository owner;

   public TextContinuation(ScaleMeasurementRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.deleteUserData(null, this);
      return outcome;
   }
}
