/*
 * Holds the suspended state of OutboxMigration.deleteMigratedMessages between resumptions: its
 * label, the result passed in on resume, and a saved UpsertHolder.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class DeleteMigratedMessagesContinuation extends ContinuationImpl {
    public int label;
    public final OutboxMigration mg;
    public Object result;
    public UpsertHolder state;

    public DeleteMigratedMessagesContinuation(OutboxMigration outboxMigration, Continuation continuation) {
        super(continuation);
        this.mg = outboxMigration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering deleteMigratedMessages with this object,
        // which flags the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.mg.deleteMigratedMessages(null, this);
    }
}
