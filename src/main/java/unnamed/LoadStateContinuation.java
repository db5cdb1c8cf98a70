package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public CombinedLoadStates combinedStates;
    public int flags;
    public LoadState loadState;
    public final TabFeedFragment source;

    public LoadStateContinuation(TabFeedFragment tabFeedFragment, Continuation continuation) {
        super(continuation);
        this.source = tabFeedFragment;
    }

    public Object result;
    public int index;

    /**
     * Sets the sign bit of flags to mark a resume, then re-enters handleLoadStates with null as
     * its load states.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.handleLoadStates(null, this);
    }
}
