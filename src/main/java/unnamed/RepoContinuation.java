/*
 * Carries the saved state of a suspended OutboxMigration.migrateLegacyOutbox call. On resumption
 * invokeSuspend stores the result, sets the top bit of state, and calls the method again with this
 * object as continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class RepoContinuation extends ContinuationImpl {
    public Object result;
    public final OutboxMigration repository;
    public String query;
    public int state;
    public Object value;

    public RepoContinuation(OutboxMigration migration, Continuation completion) {
        super(completion);
        repository = migration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return repository.migrateLegacyOutbox(this);
    }
}
