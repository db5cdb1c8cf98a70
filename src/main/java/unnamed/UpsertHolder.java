/*
 * Room data access for the scale measurement outbox. Each method hands a prepared function to
 * DBUtil.performSuspending on the database. Lookups pass the flag pair true, false and changes
 * pass false, true. The write methods replace any completed result with Unit.
 */
package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UpsertHolder implements ScaleMeasurementOutboxDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public UpsertHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Combines an insert adapter with an update adapter into Room's upsert adapter.
        this.upsertAdapter = new EntityUpsertAdapter(new SwitchInsertAdapter(10), new UpsertUpdateAdapter(1));
    }

    @Override
    public final Object getByMessageId(String messageId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new CacheQueryFunction(messageId, 27), continuation);
    }

    @Override
    public final Object upsert(ScaleMeasurementOutboxEntity entity, Continuation continuation) {
        Object performSuspending = DBUtil.performSuspending(this.database, false, true, new SwitchCallback(27, this, entity), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and a completed result
        // becomes Unit.
        return performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? performSuspending : Unit.INSTANCE;
    }

    @Override
    public final Object findObsoleteMessageIds(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new SwitchFunction(null, 26), continuation);
    }

    @Override
    public final Object deleteByMessageIds(List messageIds, Continuation continuation) {
        // Runs the per-ID function once for each message ID, in list order, on the single
        // connection of this write call. An empty list runs nothing and still returns Unit.
        Object performSuspending = DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> {
            for (Object messageId : messageIds) {
                new CacheQueryFunction((String) messageId, 26).invoke(connection);
            }
            return Unit.INSTANCE;
        }, continuation);
        return performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? performSuspending : Unit.INSTANCE;
    }

    @Override
    public final Object loadPendingOutbox(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new SwitchFunction(null, 27), continuation);
    }
}
