package unnamed;

/**
 * Continuation for {@code UserTenantRepository.load}, capturing the raw result.
 */
public final class SuspendRestartContinuation2 extends ContinuationImpl2 {
    public final UserTenantRepository owner;
    public Object result;
    public int label;

    public SuspendRestartContinuation2(UserTenantRepository owner,
            ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit marks this continuation as being resumed, so load can tell a resume
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
