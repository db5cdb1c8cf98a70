/*
 * Continuation for the suspending ScaleMeasurementRepository.parseMeasurement: its fields keep
 * locals and the awaited response across suspension, and invokeSuspend stores the delivered
 * result, sets the sign bit of label and re-enters parseMeasurement with this object and a null
 * first argument.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ReportContinuation extends ContinuationImpl {
   public String accessToken;
   public String deviceId;
   public String nonce;
   public ScaleResultParser response;
   public Object result;
   public String signature;
   public String timestamp;
   public String userId;
   public int label;
   public final ScaleMeasurementRepository repository;

   public ReportContinuation(ScaleMeasurementRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.repository.parseMeasurement(null, this);
   }
}
