/*
 * Continuation object for the suspending EarnEntranceRepository.loadEntrance; its fields carry the
 * state machine's label, result and locals across a suspension.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumeContinuation5 extends ContinuationImpl {
  public Object result;
  public int state;
  public LivePopupSummary item;
  public String name;
  public final EarnEntranceRepository this$0;

  public ResumeContinuation5(EarnEntranceRepository repository, Continuation completion) {
    super(completion);
    this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit on state marks a resumption; loadEntrance is re-entered with this continuation
    // and a null first argument, the saved fields supplying the rest.
    this.state |= Integer.MIN_VALUE;
    return this$0.loadEntrance(null, this);
  }
}
