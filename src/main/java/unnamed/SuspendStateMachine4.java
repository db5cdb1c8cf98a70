package unnamed;

public final class SuspendStateMachine4 extends ContinuationImpl2 {
    public SdkBridge collector;
    public Object result;
    public final HomeViewModel owner;
    public int state;

    public SuspendStateMachine4(HomeViewModel homeViewModel, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so loadLatestLives continues from the
        // saved state instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return HomeViewModel.loadLatestLives(this.owner, null, this);
    }
}
