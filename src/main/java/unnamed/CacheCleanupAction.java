/*
 * Runs one of several SQL statements on a SQLite connection, chosen by kind. Kind 0 reads
 * analytics events that are due for another send attempt. Kinds 3 to 9 prune home-screen cache
 * tables by a cutoff time, and kind 10 deletes the token sessions of one user id. The same long
 * argument is the due time, the cutoff or the user id, depending on kind. Each branch prepares its
 * statement, binds and steps it, and closes it in a finally block, so it is released even when
 * binding or reading throws. The read returns a list and the deletions return Unit.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CacheCleanupAction implements Function1 {
    /**
     * Selects the branch in invoke; any kind other than 0 or 3 to 10 makes invoke throw.
     */
    public final int kind;
    public final long argument;

    /**
     * The argument comes first and the kind second, the reverse of the field order.
     */
    public CacheCleanupAction(long argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        long argument = this.argument;
        switch (this.kind) {
            case 0:
                // Picks up to 20 events with fewer than 8 attempts whose next attempt time is set
                // and no later than the argument. They are ordered oldest created first, with
                // event id breaking ties so the order is stable. Example: with argument 1000, a
                // row with attempt_count 7 and next_attempt_at_millis 900 is returned; rows with
                // attempt_count 8, or with next_attempt_at_millis 1100 or NULL, are not.
                SQLiteStatement eventsStatement = ((SQLiteConnection) obj).prepare("\n        SELECT * FROM analytics_events\n        WHERE attempt_count < ?\n          AND next_attempt_at_millis IS NOT NULL\n          AND next_attempt_at_millis <= ?\n        ORDER BY created_at_millis ASC, event_id ASC\n        LIMIT ?\n        ");
                ArrayList list;
                try {
                    eventsStatement.bindLong(1, 8L);
                    eventsStatement.bindLong(2, argument);
                    eventsStatement.bindLong(3, 20L);
                    // Column positions are looked up by name once, before stepping, and
                    // getColumnIndexOrThrow fails if the result set lacks any of them.
                    int eventIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "event_id");
                    int eventNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "event_name");
                    int occurredAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "occurred_at_millis");
                    int propertiesJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "properties_json");
                    int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "created_at_millis");
                    int payloadBytesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "payload_bytes");
                    int attemptCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "attempt_count");
                    int lastAttemptAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "last_attempt_at_millis");
                    int nextAttemptAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(eventsStatement, "next_attempt_at_millis");
                    list = new ArrayList<>();
                    // Each step() advances one row; an empty result leaves the list empty rather
                    // than null.
                    while (eventsStatement.step()) {
                        String eventId = eventsStatement.getText(eventIdIndex);
                        String eventName = eventsStatement.getText(eventNameIndex);
                        long occurredAtMillis = eventsStatement.getLong(occurredAtIndex);
                        String propertiesJson = eventsStatement.getText(propertiesJsonIndex);
                        long createdAtMillis = eventsStatement.getLong(createdAtIndex);
                        // Payload size and attempt count are read as 64-bit integers and narrowed
                        // to int here, so a value beyond int range would wrap.
                        int payloadBytes = (int) eventsStatement.getLong(payloadBytesIndex);
                        int attemptCount = (int) eventsStatement.getLong(attemptCountIndex);
                        // Both attempt timestamps are nullable columns, so each is checked with
                        // isNull and mapped to a null Long rather than to 0.
                        boolean lastAttemptMissing = eventsStatement.isNull(lastAttemptAtIndex);
                        Long nextAttemptAtMillis = null;
                        Long lastAttemptAtMillis = lastAttemptMissing ? null : Long.valueOf(eventsStatement.getLong(lastAttemptAtIndex));
                        if (!eventsStatement.isNull(nextAttemptAtIndex)) {
                            nextAttemptAtMillis = eventsStatement.getLong(nextAttemptAtIndex);
                        }
                        list.add(new AnalyticsEvent(eventId, eventName, occurredAtMillis, propertiesJson, createdAtMillis, payloadBytes, attemptCount, lastAttemptAtMillis, nextAttemptAtMillis));
                    }
                } finally {
                    eventsStatement.close();
                }
                return list;
            // kinds 1, 2: Room's AutoClosingSupportSQLiteDatabase's own lambdas, left out (created nowhere)
            case 3:
                // Deletes banner rows last accessed before the cutoff unless the BANNER/default
                // entry for the same cache key in home_sync_meta was accessed at or after that
                // cutoff. Example: with cutoff 1000, a banner row accessed at 500 whose meta entry
                // was accessed at 1200 survives; with a meta access at 900, or no meta row at all,
                // it is deleted.
                SQLiteStatement bannerStatement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM home_banner\n        WHERE last_access_time < ?\n        AND NOT EXISTS (\n            SELECT 1\n            FROM home_sync_meta\n            WHERE home_sync_meta.cache_key = home_banner.cache_key\n            AND home_sync_meta.section = 'BANNER'\n            AND home_sync_meta.sub_key = 'default'\n            AND home_sync_meta.last_access_time >= ?\n        )\n        ");
                try {
                    // Both placeholders take the same cutoff: one ages the row itself, the other
                    // decides whether its sync metadata still counts as recent.
                    bannerStatement.bindLong(1, argument);
                    bannerStatement.bindLong(2, argument);
                    // A single step() executes the DELETE; no rows are read back.
                    bannerStatement.step();
                    return unit;
                } finally {
                    bannerStatement.close();
                }
            case 4:
                // Same rule for feed paging keys, but they are aged by update_time and matched on
                // the FEED section with the row's tab_key as sub_key, so each tab is kept or
                // pruned on its own.
                SQLiteStatement feedRemoteKeyStatement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM home_feed_remote_key\n        WHERE update_time < ?\n        AND NOT EXISTS (\n            SELECT 1\n            FROM home_sync_meta\n            WHERE home_sync_meta.cache_key = home_feed_remote_key.cache_key\n            AND home_sync_meta.section = 'FEED'\n            AND home_sync_meta.sub_key = home_feed_remote_key.tab_key\n            AND home_sync_meta.last_access_time >= ?\n        )\n        ");
                try {
                    feedRemoteKeyStatement.bindLong(1, argument);
                    feedRemoteKeyStatement.bindLong(2, argument);
                    feedRemoteKeyStatement.step();
                    return unit;
                } finally {
                    feedRemoteKeyStatement.close();
                }
            case 5:
                // Tab rows are kept or pruned by the TAB/default metadata entry of their cache
                // key.
                SQLiteStatement tabStatement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM home_tab\n        WHERE last_access_time < ?\n        AND NOT EXISTS (\n            SELECT 1\n            FROM home_sync_meta\n            WHERE home_sync_meta.cache_key = home_tab.cache_key\n            AND home_sync_meta.section = 'TAB'\n            AND home_sync_meta.sub_key = 'default'\n            AND home_sync_meta.last_access_time >= ?\n        )\n        ");
                try {
                    tabStatement.bindLong(1, argument);
                    tabStatement.bindLong(2, argument);
                    tabStatement.step();
                    return unit;
                } finally {
                    tabStatement.close();
                }
            case 6:
                // Feature floor rows are kept by the BANNER/default metadata entry of their cache
                // key, the same entry that guards banner rows.
                SQLiteStatement featureFloorStatement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM home_feature_floor\n        WHERE last_access_time < ?\n        AND NOT EXISTS (\n            SELECT 1\n            FROM home_sync_meta\n            WHERE home_sync_meta.cache_key = home_feature_floor.cache_key\n            AND home_sync_meta.section = 'BANNER'\n            AND home_sync_meta.sub_key = 'default'\n            AND home_sync_meta.last_access_time >= ?\n        )\n        ");
                try {
                    featureFloorStatement.bindLong(1, argument);
                    featureFloorStatement.bindLong(2, argument);
                    featureFloorStatement.step();
                    return unit;
                } finally {
                    featureFloorStatement.close();
                }
            case 7:
                // King-kong rows follow the same BANNER/default rule as the feature floor rows.
                SQLiteStatement kingKongStatement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM home_king_kong\n        WHERE last_access_time < ?\n        AND NOT EXISTS (\n            SELECT 1\n            FROM home_sync_meta\n            WHERE home_sync_meta.cache_key = home_king_kong.cache_key\n            AND home_sync_meta.section = 'BANNER'\n            AND home_sync_meta.sub_key = 'default'\n            AND home_sync_meta.last_access_time >= ?\n        )\n        ");
                try {
                    kingKongStatement.bindLong(1, argument);
                    kingKongStatement.bindLong(2, argument);
                    kingKongStatement.step();
                    return unit;
                } finally {
                    kingKongStatement.close();
                }
            case 8:
                // Removes metadata entries older than the cutoff. The other deletions here consult
                // these entries, so once they are gone, rows they protected can be deleted by the
                // next pass with the same cutoff.
                SQLiteStatement syncMetaStatement = ((SQLiteConnection) obj).prepare("DELETE FROM home_sync_meta WHERE last_access_time < ?");
                try {
                    syncMetaStatement.bindLong(1, argument);
                    syncMetaStatement.step();
                    return unit;
                } finally {
                    syncMetaStatement.close();
                }
            case 9:
                // Feed rows follow the paging key rule: aged by update_time, matched on the FEED
                // section with tab_key as sub_key.
                SQLiteStatement feedStatement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM home_feed\n        WHERE update_time < ?\n        AND NOT EXISTS (\n            SELECT 1\n            FROM home_sync_meta\n            WHERE home_sync_meta.cache_key = home_feed.cache_key\n            AND home_sync_meta.section = 'FEED'\n            AND home_sync_meta.sub_key = home_feed.tab_key\n            AND home_sync_meta.last_access_time >= ?\n        )\n        ");
                try {
                    feedStatement.bindLong(1, argument);
                    feedStatement.bindLong(2, argument);
                    feedStatement.step();
                    return unit;
                } finally {
                    feedStatement.close();
                }
            case 10:
                // Here the argument is a center user id, not a time; every session row for that
                // user is removed.
                SQLiteStatement sessionStatement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM tenant_token_session\n        WHERE center_user_id = ?\n        ");
                try {
                    sessionStatement.bindLong(1, argument);
                    sessionStatement.step();
                    return unit;
                } finally {
                    sessionStatement.close();
                }
            // Any other kind fails at once instead of returning a value the caller cannot use.
            default:
                // WorkManager's WorkSpecDao_Impl's own lambda, left out (created nowhere)
                throw new IllegalStateException("CacheCleanupAction kind " + this.kind);
        }
    }
}
