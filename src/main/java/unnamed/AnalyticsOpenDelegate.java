/*
 * Defines the on-disk schema for the analytics store: an events table with a delivery-ordering
 * index, a queue-state table, and the bookkeeping table that stores the schema identity. Room
 * calls createAllTables on a fresh database, dropAllTables and the migrate hooks around upgrades,
 * onValidateSchema to compare the live tables with the expected shape, and onOpen once the
 * connection is ready. The expected shape built in onValidateSchema must match the CREATE
 * statements column for column, or validation fails when the database opens.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.brivelix.analytics.internal.storage.AnalyticsDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class AnalyticsOpenDelegate extends RoomOpenDelegate {

    /**
     * Generated database that owns this delegate; onOpen hands it the connection so it can set up
     * its invalidation tracker.
     */
    public final AnalyticsDatabase_Impl database;

    public AnalyticsOpenDelegate(AnalyticsDatabase_Impl analyticsDatabase_Impl) {
        // Schema version 1 and two identity hashes; the first is the same string written into
        // room_master_table below, which Room compares to tell whether the stored schema matches
        // this one.
        super(1, "6f6cdeac6692b3286dac273f6a9e17ae", "231e1a6ce42f5c6b085c5adde31263e5");
        database = analyticsDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Every column except the two attempt timestamps is NOT NULL, and event_id alone is the
        // primary key; changing a column here means changing its TableInfo entry in
        // onValidateSchema too.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `analytics_events` (`event_id` TEXT NOT NULL, `event_name` TEXT NOT NULL, `occurred_at_millis` INTEGER NOT NULL, `properties_json` TEXT NOT NULL, `created_at_millis` INTEGER NOT NULL, `payload_bytes` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `last_attempt_at_millis` INTEGER, `next_attempt_at_millis` INTEGER, PRIMARY KEY(`event_id`))");
        // Composite index in the order next attempt, creation time, id, matching the three
        // ascending columns the validator expects.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_analytics_events_next_attempt_created_event` ON `analytics_events` (`next_attempt_at_millis`, `created_at_millis`, `event_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `analytics_queue_state` (`state_id` INTEGER NOT NULL, `event_count` INTEGER NOT NULL, `payload_bytes` INTEGER NOT NULL, PRIMARY KEY(`state_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running creation again updates the
        // stored hash instead of adding rows.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f6cdeac6692b3286dac273f6a9e17ae')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `analytics_events`");
        // Only the two app tables are dropped here; room_master_table is not.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `analytics_queue_state`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        int classInit = AnalyticsDatabase_Impl.classInitMarker;
        database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Removes full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each expected column gives name, declared type, not-null flag, primary key position (1
        // only for event_id, 0 elsewhere), no default value and a trailing 1.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(
                "event_id",
                new TableInfo.Column(
                        "event_id", "TEXT", true, 1, null, 1));

        linkedHashMap.put(
                "event_name",
                new TableInfo.Column(
                        "event_name", "TEXT", true, 0, null, 1));

        linkedHashMap.put(
                "occurred_at_millis",
                new TableInfo.Column(
                        "occurred_at_millis", "INTEGER", true, 0, null, 1));

        linkedHashMap.put(
                "properties_json",
                new TableInfo.Column(
                        "properties_json", "TEXT", true, 0, null, 1));

        linkedHashMap.put(
                "created_at_millis",
                new TableInfo.Column(
                        "created_at_millis", "INTEGER", true, 0, null, 1));

        linkedHashMap.put(
                "payload_bytes",
                new TableInfo.Column(
                        "payload_bytes", "INTEGER", true, 0, null, 1));

        linkedHashMap.put(
                "attempt_count",
                new TableInfo.Column(
                        "attempt_count", "INTEGER", true, 0, null, 1));

        linkedHashMap.put(
                "last_attempt_at_millis",
                new TableInfo.Column(
                        "last_attempt_at_millis", "INTEGER", false, 0, null, 1));

        // The set returned after adding the last column is what TableInfo receives as the expected
        // foreign keys.
        LinkedHashSet linkedHashSetPutColumnReturnEmptySet = CommonUtils4.putColumnReturnEmptySet(linkedHashMap
                , "next_attempt_at_millis", new TableInfo.Column(
                        "next_attempt_at_millis", "INTEGER", false, 0, null, 1)
        );

        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // Expected index is not unique and has the same three columns, all ascending, matching the
        // CREATE INDEX statement.
        linkedHashSet.add(new TableInfo.Index(
                "index_analytics_events_next_attempt_created_event", false,
                CollectionUtilsKt.listOf(new String[]{"next_attempt_at_millis", "created_at_millis", "event_id"}),
                CollectionUtilsKt.listOf(new String[]{"ASC", "ASC", "ASC"})));

        TableInfo tableInfo = new TableInfo("analytics_events", linkedHashMap, linkedHashSetPutColumnReturnEmptySet, linkedHashSet);
        TableInfo.Companion companion = TableInfo.Companion;
        TableInfo tableInfoRead = companion.read(connection, "analytics_events");

        // A mismatch returns at once with expected and found descriptions, so
        // analytics_queue_state is checked only once analytics_events matches.
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenDelegate.ValidationResult(
                    false,
                    CommonUtils4.concatTableInfos(
                            "analytics_events(com.brivelix.analytics.internal.storage.AnalyticsEventEntity).\n Expected:\n",
                            tableInfo, "\n Found:\n", tableInfoRead));
        }

        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
        linkedHashMap2.put(
                "state_id",
                new TableInfo.Column(
                        "state_id", "INTEGER", true, 1, null, 1));

        linkedHashMap2.put(
                "event_count",
                new TableInfo.Column(
                        "event_count", "INTEGER", true, 0, null, 1));

        LinkedHashSet linkedHashSetPutColumnReturnEmptySet2 = CommonUtils4.putColumnReturnEmptySet(linkedHashMap2,
                "payload_bytes", new TableInfo.Column(
                        "payload_bytes", "INTEGER", true, 0, null, 1)
        );

        // analytics_queue_state expects no indices, matching its CREATE statement, which declares
        // none.
        TableInfo tableInfo2 = new TableInfo("analytics_queue_state", linkedHashMap2, linkedHashSetPutColumnReturnEmptySet2, new LinkedHashSet());
        TableInfo tableInfoRead2 = companion.read(connection, "analytics_queue_state");

        if (!tableInfo2.equals(tableInfoRead2)) {
            return new RoomOpenDelegate.ValidationResult(false,
                    CommonUtils4.concatTableInfos("analytics_queue_state(com.brivelix.analytics.internal.storage.AnalyticsQueueStateEntity).\n Expected:\n",
                            tableInfo2, "\n Found:\n", tableInfoRead2));
        }

        // Reached only when both tables match their expected shape.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
