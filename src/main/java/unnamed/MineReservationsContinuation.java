/*
 * Resumption object for UserMineRepositoryImpl.loadMineReservations; it carries result, label and
 * two int slots. When resumed, it re-enters that method with null and zeros as arguments and
 * itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class MineReservationsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final UserMineRepositoryImpl owner;
    public int intArg0;
    public int intArg1;

    public MineReservationsContinuation(UserMineRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadMineReservations(null, 0, 0, this);
    }
}
