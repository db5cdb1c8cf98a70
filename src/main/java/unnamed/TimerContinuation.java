/*
 * Continuation state for VideoCollectionViewModel.loadCollection, keeping a VideoItemUiModel and a
 * long across a suspension. On resume, it records the result, flags stateIndex with its sign bit
 * and calls loadCollection again with a null item, 0L and this continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class TimerContinuation extends ContinuationImpl {
  public VideoItemUiModel param0;
  public long param1;
  public Object result;
  public final VideoCollectionViewModel viewModel;
  public int stateIndex;

  public TimerContinuation(VideoCollectionViewModel videoCollectionViewModel, Continuation continuation) {
    super(continuation);
    this.viewModel = videoCollectionViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateIndex |= Integer.MIN_VALUE;
    return VideoCollectionViewModel.loadCollection(this.viewModel, (VideoItemUiModel) null, 0L, this);
  }
}
