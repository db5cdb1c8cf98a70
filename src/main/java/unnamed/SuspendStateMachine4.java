/*
 * Continuation for HomeViewModel.loadLatestLives. Resuming stores the result, sets the top bit of
 * state, and calls loadLatestLives again with this object, returning whatever that call returns.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendStateMachine4 extends ContinuationImpl {
    public SdkBridge collector;
    public Object result;
    public final HomeViewModel owner;
    public int state;

    public SuspendStateMachine4(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return HomeViewModel.loadLatestLives(this.owner, null, this);
    }
}
