/*
 * Runs queries and writes on the analytics_events table through a Room database. Each method wraps
 * its SQL work in a callable and hands it to DBUtil.performSuspending, so the caller suspends
 * until Room finishes. The read path passes read-only and no transaction. Both writes pass not
 * read-only and in a transaction. The two SwitchInsertAdapter kinds are created once, here, and
 * live as long as the DAO.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AnalyticsEventDao {
    public final RoomDatabase database;
    public final SwitchInsertAdapter insertAdapter;
    public final SwitchInsertAdapter deleteAdapter;

    public AnalyticsEventDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new SwitchInsertAdapter(0);
        this.deleteAdapter = new SwitchInsertAdapter(1);
    }

    public final Object getEventsByIds(List list, Continuation continuation) {
        // One '?' is added per id, so three ids give "IN (?,?,?)". EventsByIdsCallable binds the
        // ids themselves to those slots.
        StringBuilder newBuilder = MessageFormatter.newBuilder("SELECT * FROM analytics_events WHERE event_id IN (");
        StringUtil.appendPlaceholders(newBuilder, list.size());
        newBuilder.append(")");
        return DBUtil.performSuspending(this.database, true, false, new EventsByIdsCallable(newBuilder.toString(), list, 0), continuation);
    }

    /** Records one delivery attempt on the event's row (UpdateEventAttempt runs the UPDATE). */
    public final Object updateAttempt(String eventId, int attemptCount, long lastAttemptAtMillis, Long nextAttemptAtMillis, Continuation continuation) {
        Object performSuspending = DBUtil.performSuspending(this.database, false, true, new UpdateEventAttempt(attemptCount, lastAttemptAtMillis, nextAttemptAtMillis, eventId), continuation);
        // While the coroutine is suspended, the suspension marker goes back to the caller. Once
        // the write completes, its result is replaced by Unit.
        return performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? performSuspending : Unit.INSTANCE;
    }

    public final Object saveEvent(AnalyticsQueueState analyticsQueueState, Continuation continuationImpl) {
        // SwitchCallback kind 1 receives this DAO and the state. Its result is dropped in the same
        // way as in updateAttempt.
        Object performSuspending = DBUtil.performSuspending(this.database, false, true, new SwitchCallback(1, this, analyticsQueueState), continuationImpl);
        return performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? performSuspending : Unit.INSTANCE;
    }
}
