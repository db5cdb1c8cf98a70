/*
 * Holds the suspended locals of DaoHolder.loadResult (owner, key, three lists, a HomeSyncMeta and
 * the last result) between suspension points. Resuming re-enters loadResult with this object as
 * its continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation4 extends ContinuationImpl {
    public DaoHolder owner;
    public String key;
    public List list1;
    public List list2;
    public List list3;
    public HomeSyncMeta session;
    public Object result;
    public int labelState;
    public final DaoHolder outer;

    public FetchContinuation4(DaoHolder daoHolder, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.outer = daoHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on labelState before re-entry, while the lower bits are kept.
        this.labelState |= Integer.MIN_VALUE;
        // The five other arguments are passed as null, so the resumed call depends on the fields
        // saved in this object.
        return DaoHolder.loadResult(this.outer, null, null, null, null, null, this);
    }
}
