/*
 * Room calls invoke with an open connection. It prepares the SQL, binds the ids, looks up the nine
 * column indices once, and then steps through the rows. Each row becomes an AnalyticsEvent, and
 * the list keeps the order in which the query returns the rows.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The body of AnalyticsEventDao.getEventsByIds: runs the IN query built for the ids, binding each
 * id in order, and reads every row into an AnalyticsEvent. kind 0 is the only query it serves.
 */
public final class EventsByIdsCallable implements Function1<SQLiteConnection, List<AnalyticsEvent>> {
    public final String sql;
    public final List ids;
    public final int kind;

    public EventsByIdsCallable(String sql, List ids, int kind) {
        this.sql = sql;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public List<AnalyticsEvent> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // SQLite parameters start at 1, so ids ["a", "b"] bind ?1 = "a" and ?2 = "b". The SQL
            // is expected to hold one placeholder per id, in the same order.
            int index = 1;
            for (Object id : ids) {
                // Every id must be a String, because any other element type fails this cast with a
                // ClassCastException.
                statement.bindText(index++, (String) id);
            }
            // The indices are resolved before the first step. A column missing from the result
            // makes this throw before any row is read.
            int eventId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_id");
            int eventName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_name");
            int occurredAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "occurred_at_millis");
            int properties = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "properties_json");
            int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_millis");
            int payloadBytes = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "payload_bytes");
            int attemptCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attempt_count");
            int lastAttempt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_attempt_at_millis");
            int nextAttempt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_attempt_at_millis");
            List<AnalyticsEvent> events = new ArrayList<>();
            // step returns false after the last row. A query that matches nothing therefore
            // returns an empty list, not null.
            while (statement.step()) {
                // payload_bytes and attempt_count are read as long and narrowed to int. The two
                // attempt timestamps turn SQL NULL into null rather than 0.
                events.add(new AnalyticsEvent(statement.getText(eventId), statement.getText(eventName), statement.getLong(occurredAt),
                        statement.getText(properties), statement.getLong(createdAt), (int) statement.getLong(payloadBytes),
                        (int) statement.getLong(attemptCount),
                        statement.isNull(lastAttempt) ? null : Long.valueOf(statement.getLong(lastAttempt)),
                        statement.isNull(nextAttempt) ? null : Long.valueOf(statement.getLong(nextAttempt))));
            }
            return events;
        } finally {
            // The statement is closed in finally, so it is released even when a bind or a column
            // read throws.
            statement.close();
        }
    }
}
