/*
 * Continuation state for ScaleMeasurementRepository.refreshToken: param1 and param2 keep two
 * strings across a suspension. On resume, invokeSuspend stores the result, sets the sign bit of
 * stateIndex and calls refreshToken again with this object.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendStateMachine extends ContinuationImpl {
  public String param1;
  public String param2;
  public Object result;
  public final ScaleMeasurementRepository repo;
  public int stateIndex;

  public SuspendStateMachine(ScaleMeasurementRepository scaleMeasurementRepository, Continuation continuation) {
    super(continuation);
    this.repo = scaleMeasurementRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    stateIndex |= Integer.MIN_VALUE;
    return this.repo.refreshToken(this);
  }
}
