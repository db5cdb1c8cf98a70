package unnamed;

/**
 * Holds the state of a suspended loadSystemUrl call.
 */
public final class LoadSystemUrlContinuation extends p60 {
    public String url;
    public Object result;
    public int label;
    public final SystemUrlRepository owner;

    public LoadSystemUrlContinuation(SystemUrlRepository owner, p60 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume before loadSystemUrl is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSystemUrl(null, this);
    }
}
