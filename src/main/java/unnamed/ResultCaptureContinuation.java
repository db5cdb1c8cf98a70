/*
 * Suspension state for UserMineRepositoryImpl.loadFavorites. On resume it stores the incoming
 * result, sets label's sign bit to flag a resumed call, and calls loadFavorites again with a null
 * first argument and itself, so the method can continue from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCaptureContinuation extends ContinuationImpl {
    public Object result;
    public final UserMineRepositoryImpl client;
    public int label;
    public UserMineRepositoryImpl first;
    public UserMineRepositoryImpl second;

    public ResultCaptureContinuation(UserMineRepositoryImpl apiClient, Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.loadFavorites(null, this);
    }
}
