package unnamed;

/**
 * Continuation frame for AuthRepository.wechatLogin. It holds the resumed result and the state
 * label between suspensions.
 */
public final class OwnerContinuation2 extends ContinuationFrame {

    public Object result;

    public int label;

    public final AuthRepository owner;

    public OwnerContinuation2(AuthRepository authRepository, ContinuationFrame frame) {
        super(frame);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the high bit of the label before re-entering the suspend function
        this.label |= 0x80000000;
        // Re-enters wechatLogin with this frame so it continues from the stored label instead of
        // starting over.
        return this.owner.wechatLogin(null, this);
    }
}
