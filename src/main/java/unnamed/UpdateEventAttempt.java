/*
 * A Function1 that, given an SQLiteConnection, updates the retry bookkeeping of one
 * analytics_events row: attempt count, last attempt time and next attempt time, matched by
 * event_id. All values are fixed at construction. invoke prepares the statement, binds the values,
 * steps it once and closes it, then returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UpdateEventAttempt implements Function1 {

    public final int attemptCount;

    public final long lastAttemptAtMillis;

    public final String eventId;
    /**
     * Null is stored as SQL NULL in next_attempt_at_millis.
     */
    public final Long nextAttemptAtMillis;

    /**
     * The constructor takes nextAttemptAtMillis before eventId, which is not the order the fields
     * are declared in.
     */
    public UpdateEventAttempt(
            int attemptCount,
            long lastAttemptAtMillis,
            Long nextAttemptAtMillis,
            String eventId) {
        this.attemptCount = attemptCount;
        this.lastAttemptAtMillis = lastAttemptAtMillis;
        this.nextAttemptAtMillis = nextAttemptAtMillis;
        this.eventId = eventId;
    }

    @Override
    public final Object invoke(Object value) {
        final int attemptCount = this.attemptCount;
        final long lastAttemptAtMillis = this.lastAttemptAtMillis;
        final String eventId = this.eventId;
        final Long nextAttemptAtMillis = this.nextAttemptAtMillis;
        SQLiteConnection connection = (SQLiteConnection) value;
        String sql = "\n        UPDATE analytics_events\n        SET attempt_count = ?,\n            last_attempt_at_millis = ?,\n            next_attempt_at_millis = ?\n        WHERE event_id = ?\n        ";
        // The finally block closes the statement even when a bind or the step throws.
        final SQLiteStatement statement = connection.prepare(sql);
        try {
            // Indices 1 to 4 follow the order of the ? placeholders in the SQL. attemptCount is
            // widened to long.
            statement.bindLong(1, attemptCount);
            statement.bindLong(2, lastAttemptAtMillis);
            if (nextAttemptAtMillis == null) {
                statement.bindNull(3);
            } else {
                statement.bindLong(3, nextAttemptAtMillis.longValue());
            }
            statement.bindText(4, eventId);
            // A single step runs the UPDATE. An event_id that matches no row changes nothing and
            // raises no error.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
