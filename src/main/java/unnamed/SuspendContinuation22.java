package unnamed;

public final class SuspendContinuation22 extends ContinuationBase {
    public int label;
    public final EarnRefDialogHelper modulesTokenHelper;
    public Object result;

    public SuspendContinuation22(EarnRefDialogHelper earnRefDialogHelper, ContinuationBase continuation) {
        super(continuation);
        this.modulesTokenHelper = earnRefDialogHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.modulesTokenHelper.getDisplayUnit(this);
    }
}
