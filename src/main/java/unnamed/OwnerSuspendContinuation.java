package unnamed;

/**
 * Continuation frame for MultiTypeHandler.fetchLifeStatus. It holds the resumed result and the
 * state label between suspensions.
 */
public final class OwnerSuspendContinuation extends ContinuationFrame {

    public MultiTypeHandler spilledOwner;

    public Object result;

    public int label;

    public final MultiTypeHandler owner;

    public OwnerSuspendContinuation(MultiTypeHandler multiTypeHandler, ContinuationFrame frame) {
        super(frame);
        this.owner = multiTypeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the high bit of the label before re-entering the suspend function
        this.label |= 0x80000000;
        // Passing this frame back makes fetchLifeStatus continue from the stored label instead of
        // starting over.
        return this.owner.fetchLifeStatus(this);
    }
}
