/*
 * Keeps the suspended state of OutboxMigration.migrateItem for its owning migration: the entity,
 * the upsert holder, the last result and the label. Resuming stores the result, sets the label's
 * sign bit and calls migrateItem again with this object.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class OutboxMigrationContinuation extends ContinuationImpl {
    public ScaleMeasurementOutboxEntity entity;
    public UpsertHolder updated;
    public Object result;
    public int label;
    public final OutboxMigration this$0;

    public OutboxMigrationContinuation(OutboxMigration outboxMigration, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = outboxMigration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.migrateItem(null, this);
    }
}
