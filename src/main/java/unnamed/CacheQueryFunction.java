/*
 * Serves as one callback that performs one of several small jobs on the object it is given, chosen
 * by a fixed opcode and parameterised by one fixed string: checks on login activities against a
 * session id, work-dependency queries, raw SQL execution, reads, counts and deletes on cache
 * tables filtered by cache key, a preferences-corruption handler, preference long lookups, and
 * measurement-outbox lookups and deletes. Both fields are final and set only in the constructor,
 * so the instance carries no mutable state between calls. Each SQLite case prepares a statement,
 * binds the stored string at parameter index 1, steps it, and closes it in a finally block. The
 * caller must pass an input of the type the opcode expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// One Function1 shared by many call sites; the opcode selects the behaviour applied with the bound string.
public final class CacheQueryFunction implements Function1 {
    /**
     * Selects the switch branch in invoke; 0 to 28 have dedicated cases, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int opcode;
    /**
     * Used as the bound parameter in every branch: a session id, an SQL statement, a work spec or
     * prerequisite id, a cache key, a preference key, a store name for logging, a message id, a
     * device id or a work tag, depending on the opcode.
     */
    public final String cacheKey;

    /**
     * The string comes first and the opcode second, which is the reverse of the field order, so
     * positional call sites must keep that order.
     */
    public CacheQueryFunction(String cacheKey, int opcode) {
        this.opcode = opcode;
        this.cacheKey = cacheKey;
    }

    /**
     * Takes an untyped input, casts it to the type the opcode needs, and returns either a boxed
     * Boolean, Integer or Long, a list of entities, a single entity or null, an empty preferences
     * object, a work-info result, or Unit for cases run only for their side effects.
     */
    @Override
    public final Object invoke(Object input) {
        int opcode = this.opcode;
        // Returned by the delete and execute cases so every branch hands back a non-null Object.
        Unit unit = Unit.INSTANCE;
        String cacheKey = this.cacheKey;
        switch (opcode) {
            case 0: {
                Activity activity = (Activity) input;
                // Calling getClass on the cast input throws NullPointerException when the input is
                // null, so a null activity fails here instead of later.
                activity.getClass();
                boolean result;
                // Any activity that is not the SMS login screen yields false without looking at
                // the session id.
                if (activity instanceof AuthSmsLoginActivity) {
                    AuthSmsLoginActivity smsActivity = (AuthSmsLoginActivity) activity;
                    cacheKey.getClass();
                    // True only for an SMS login activity whose session id equals the stored
                    // string and that is not being recreated for a configuration change; for
                    // example, a matching id during a rotation gives false.
                    if (ObjectUtils.areEqual(smsActivity.getSessionId(), cacheKey) && !smsActivity.isChangingConfigurations()) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                ((Activity) input).getClass();
                AuthLoginManager manager = AuthLoginManager.INSTANCE;
                // Looks up the login transaction for the stored session id; a null result means no
                // session is registered under that id.
                LoginTransaction transaction = AuthLoginManager.findSession(cacheKey);
                // Returns true when there is no session or the session is not alive, and false
                // only when a live session exists; for example, a found but dead transaction gives
                // true.
                return !(transaction != null && AuthLoginManager.isSessionAlive(transaction));
            }
            case 2: {
                Activity activity = (Activity) input;
                activity.getClass();
                boolean result;
                if (activity instanceof AuthSmsLoginActivity) {
                    AuthSmsLoginActivity smsActivity = (AuthSmsLoginActivity) activity;
                    cacheKey.getClass();
                    // Unlike case 0, the configuration-change state is not checked; a matching
                    // session id then depends only on the resumed check below.
                    if (ObjectUtils.areEqual(smsActivity.getSessionId(), cacheKey)) {
                        AuthLoginManager manager = AuthLoginManager.INSTANCE;
                        // The result is whatever AuthLoginManager.isActivityResumed reports for
                        // this activity, so a non-matching id or a non-SMS activity never reaches
                        // this call.
                        if (AuthLoginManager.isActivityResumed(activity)) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            // The stored string is the SQL text itself rather than a bound parameter, and it is
            // executed directly on the database.
            case 3:
                ((SupportSQLiteDatabase) input).execSQL(cacheKey);
                return unit;
            case 4:
                // COUNT(*)=0 yields 1 when no prerequisite of this work spec has a state other
                // than 2, so a spec with prerequisites in states 2 and 2 gives true, one with a
                // prerequisite in state 0 gives false, and a spec with no dependency rows also
                // gives true. COUNT always returns a row, so the helper never yields null here.
                return firstLong((SQLiteConnection) input, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", cacheKey) != 0L;
            case 5:
                // Lists the prerequisite ids that the given work spec depends on; an unknown id
                // yields an empty list.
                return texts((SQLiteConnection) input, "SELECT prerequisite_id FROM dependency WHERE work_spec_id=?", cacheKey);
            case 6:
                // The reverse lookup of case 5: lists the work specs that name the given id as a
                // prerequisite.
                return texts((SQLiteConnection) input, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", cacheKey);
            case 7:
                // True when at least one dependency row names the given id as a prerequisite;
                // COUNT(*)>0 gives 1 or 0, compared against zero.
                return firstLong((SQLiteConnection) input, "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?", cacheKey) != 0L;
            case 8: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes every feature-floor row for the cache key; zero matching rows is not an
                // error.
                SQLiteStatement statement = connection.prepare("DELETE FROM home_feature_floor WHERE cache_key = ?");
                try {
                    statement.bindText(1, cacheKey);
                    // A single step runs the DELETE; its boolean result is ignored because a
                    // DELETE produces no rows.
                    statement.step();
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    statement.close();
                }
                return unit;
            }
            case 9: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // COUNT(*) always returns exactly one row, so the zero fallback below is reached
                // only if stepping unexpectedly yields none.
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM home_tab WHERE cache_key = ?");
                int count;
                try {
                    statement.bindText(1, cacheKey);
                    // The long count is narrowed to int, so a count above Integer.MAX_VALUE would
                    // wrap.
                    count = statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            case 10: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Rows come back ordered by sort_index ascending; ties keep whatever order SQLite
                // returns.
                SQLiteStatement statement = connection.prepare("SELECT * FROM home_tab WHERE cache_key = ? ORDER BY sort_index ASC");
                ArrayList list;
                try {
                    statement.bindText(1, cacheKey);
                    // Column positions are resolved once by name before the loop, and
                    // getColumnIndexOrThrow throws if the table lacks a named column, so schema
                    // changes fail here rather than while reading rows.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache_key");
                    int columnIndexOrThrow1 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tab_key");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tab_id");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_product");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_index");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_access_time");
                    list = new ArrayList();
                    // Each step advances one row; the loop ends when step returns false, so no
                    // matching rows yield an empty list, never null.
                    while (statement.step()) {
                        String rowCacheKey = statement.getText(columnIndexOrThrow);
                        String tabKey = statement.getText(columnIndexOrThrow1);
                        long tabId = statement.getLong(columnIndexOrThrow2);
                        String name = statement.getText(columnIndexOrThrow3);
                        // The integer column is read as a boolean where any non-zero value is
                        // true, so 1 gives true and 0 gives false.
                        boolean isProduct = (int) statement.getLong(columnIndexOrThrow4) != 0;
                        int sortIndex = (int) statement.getLong(columnIndexOrThrow5);
                        long updateTime = statement.getLong(columnIndexOrThrow6);
                        long lastAccessTime = statement.getLong(columnIndexOrThrow7);
                        // The constructor receives the values in column order; changing the
                        // entity's parameter order requires changing this call.
                        list.add(new HomeTabEntity(rowCacheKey, tabKey, tabId, name, isProduct, sortIndex, updateTime, lastAccessTime));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 11: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Returns at most 4 rows, ordered by sort_index and then entry_id, so two rows
                // with equal sort_index 1 and entry ids 7 and 3 come back as 3 then 7.
                SQLiteStatement statement = connection.prepare("SELECT * FROM home_feature_floor WHERE cache_key = ? ORDER BY sort_index ASC, entry_id ASC LIMIT 4");
                ArrayList list;
                try {
                    statement.bindText(1, cacheKey);
                    // Seventeen columns are resolved by name up front; any missing one throws
                    // before any row is read.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache_key");
                    int columnIndexOrThrow1 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "floor_no");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "entry_no");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "entry_id");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "floor_title");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "floor_background_url");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subtitle");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_url");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "entry_background_url");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "target_url");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jump_type");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jump_target");
                    int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "token_source");
                    int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_index");
                    int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
                    int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_access_time");
                    list = new ArrayList();
                    while (statement.step()) {
                        String rowCacheKey = statement.getText(columnIndexOrThrow);
                        int floorNo = (int) statement.getLong(columnIndexOrThrow1);
                        int entryNo = (int) statement.getLong(columnIndexOrThrow2);
                        long entryId = statement.getLong(columnIndexOrThrow3);
                        // Nullable text columns are checked with isNull first and mapped to Java
                        // null; columns read without that check are treated as non-null.
                        String floorTitle = statement.isNull(columnIndexOrThrow4) ? null : statement.getText(columnIndexOrThrow4);
                        String floorBackgroundUrl = statement.isNull(columnIndexOrThrow5) ? null : statement.getText(columnIndexOrThrow5);
                        String title = statement.getText(columnIndexOrThrow6);
                        String subtitle = statement.isNull(columnIndexOrThrow7) ? null : statement.getText(columnIndexOrThrow7);
                        String iconUrl = statement.getText(columnIndexOrThrow8);
                        String entryBackgroundUrl = statement.isNull(columnIndexOrThrow9) ? null : statement.getText(columnIndexOrThrow9);
                        String targetUrl = statement.isNull(columnIndexOrThrow10) ? null : statement.getText(columnIndexOrThrow10);
                        Integer jumpType;
                        // The jump type is boxed into an Integer so a NULL column can be
                        // represented as null instead of 0.
                        if (statement.isNull(columnIndexOrThrow11)) {
                            jumpType = null;
                        } else {
                            jumpType = (int) statement.getLong(columnIndexOrThrow11);
                        }
                        String jumpTarget = statement.isNull(columnIndexOrThrow12) ? null : statement.getText(columnIndexOrThrow12);
                        String tokenSource = statement.getText(columnIndexOrThrow13);
                        int sortIndex = (int) statement.getLong(columnIndexOrThrow14);
                        long updateTime = statement.getLong(columnIndexOrThrow15);
                        long lastAccessTime = statement.getLong(columnIndexOrThrow16);
                        // Arguments follow the column order of the query, from cache key through
                        // last access time.
                        list.add(new HomeFeatureFloorEntity(rowCacheKey, floorNo, entryNo, entryId, floorTitle, floorBackgroundUrl, title, subtitle, iconUrl, entryBackgroundUrl, targetUrl, jumpType, jumpTarget, tokenSource, sortIndex, updateTime, lastAccessTime));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 12: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Same counting pattern as case 9, applied to the feature-floor table.
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM home_feature_floor WHERE cache_key = ?");
                int count;
                try {
                    statement.bindText(1, cacheKey);
                    count = statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            case 13: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes all banner rows for the cache key.
                SQLiteStatement statement = connection.prepare("DELETE FROM home_banner WHERE cache_key = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            case 14: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Capped at 4 rows and ordered by sort_index then entry_id, matching the ordering
                // rule of case 11.
                SQLiteStatement statement = connection.prepare("SELECT * FROM home_king_kong WHERE cache_key = ? ORDER BY sort_index ASC, entry_id ASC LIMIT 4");
                ArrayList list;
                try {
                    statement.bindText(1, cacheKey);
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache_key");
                    int columnIndexOrThrow1 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "entry_id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_url");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "target_url");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jump_type");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jump_target");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "token_source");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_index");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_access_time");
                    list = new ArrayList();
                    while (statement.step()) {
                        String rowCacheKey = statement.getText(columnIndexOrThrow);
                        long entryId = statement.getLong(columnIndexOrThrow1);
                        String title = statement.getText(columnIndexOrThrow2);
                        String iconUrl = statement.getText(columnIndexOrThrow3);
                        String targetUrl = statement.isNull(columnIndexOrThrow4) ? null : statement.getText(columnIndexOrThrow4);
                        // A NULL jump type becomes null; otherwise the long is narrowed to int and
                        // boxed.
                        Integer jumpType = statement.isNull(columnIndexOrThrow5) ? null : Integer.valueOf((int) statement.getLong(columnIndexOrThrow5));
                        String jumpTarget = statement.isNull(columnIndexOrThrow6) ? null : statement.getText(columnIndexOrThrow6);
                        String tokenSource = statement.getText(columnIndexOrThrow7);
                        int sortIndex = (int) statement.getLong(columnIndexOrThrow8);
                        long updateTime = statement.getLong(columnIndexOrThrow9);
                        long lastAccessTime = statement.getLong(columnIndexOrThrow10);
                        // The constructor takes its arguments grouped by type rather than in
                        // column order: the int sort index, the three longs, the nullable Integer,
                        // then the strings, so any swap of same-typed arguments compiles but
                        // stores wrong values.
                        list.add(new HomeKingKongEntity(sortIndex, entryId, updateTime, lastAccessTime, jumpType, rowCacheKey, title, iconUrl, targetUrl, jumpTarget, tokenSource));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 15: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Returns at most 10 banners ordered by sort_index ascending, without a secondary
                // tie-breaker.
                SQLiteStatement statement = connection.prepare("SELECT * FROM home_banner WHERE cache_key = ? ORDER BY sort_index ASC LIMIT 10");
                ArrayList list;
                try {
                    statement.bindText(1, cacheKey);
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache_key");
                    int columnIndexOrThrow1 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "banner_id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "target_url");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jump_type");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jump_target");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_index");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_access_time");
                    list = new ArrayList();
                    while (statement.step()) {
                        String rowCacheKey = statement.getText(columnIndexOrThrow);
                        long bannerId = statement.getLong(columnIndexOrThrow1);
                        String source = statement.getText(columnIndexOrThrow2);
                        String title = statement.getText(columnIndexOrThrow3);
                        String imageUrl = statement.getText(columnIndexOrThrow4);
                        String targetUrl = statement.isNull(columnIndexOrThrow5) ? null : statement.getText(columnIndexOrThrow5);
                        Integer jumpType = statement.isNull(columnIndexOrThrow6) ? null : Integer.valueOf((int) statement.getLong(columnIndexOrThrow6));
                        String jumpTarget = statement.isNull(columnIndexOrThrow7) ? null : statement.getText(columnIndexOrThrow7);
                        int sortIndex = (int) statement.getLong(columnIndexOrThrow8);
                        long updateTime = statement.getLong(columnIndexOrThrow9);
                        long lastAccessTime = statement.getLong(columnIndexOrThrow10);
                        // As in case 14, arguments are grouped by type, with sort index, banner
                        // id, update and access times before the jump type and the strings.
                        list.add(new HomeBannerEntity(sortIndex, bannerId, updateTime, lastAccessTime, jumpType, rowCacheKey, source, title, imageUrl, targetUrl, jumpTarget));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 16: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Counts quick-entry rows for the cache key using the same single-row COUNT
                // pattern.
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM home_king_kong WHERE cache_key = ?");
                int count;
                try {
                    statement.bindText(1, cacheKey);
                    count = statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            case 17: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes all feed rows for the cache key.
                SQLiteStatement statement = connection.prepare("DELETE FROM home_feed WHERE cache_key = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            case 18: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Counts banner rows for the cache key; the result can exceed the 10 rows that
                // case 15 returns.
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM home_banner WHERE cache_key = ?");
                int count;
                try {
                    statement.bindText(1, cacheKey);
                    count = statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            case 19: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes all tab rows for the cache key.
                SQLiteStatement statement = connection.prepare("DELETE FROM home_tab WHERE cache_key = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            case 20: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes all quick-entry rows for the cache key.
                SQLiteStatement statement = connection.prepare("DELETE FROM home_king_kong WHERE cache_key = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            case 21: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes the sync metadata rows for the cache key.
                SQLiteStatement statement = connection.prepare("DELETE FROM home_sync_meta WHERE cache_key = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            case 22: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes the feed remote-key rows for the cache key.
                SQLiteStatement statement = connection.prepare("DELETE FROM home_feed_remote_key WHERE cache_key = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            case 23: {
                CorruptionException e = (CorruptionException) input;
                e.getClass();
                CopyOnWriteArrayList listeners = Quill.sinks;
                LogLevel level = LogLevel.WARN;
                // Collects the log sinks that accept a warning for the "LocalStore" tag; when none
                // do, the log step is skipped entirely.
                ArrayList list = Quill.sinksFor(level, "LocalStore");
                if (!list.isEmpty()) {
                    String message;
                    // The message is built inside a try so that a failure while building it still
                    // produces a log entry instead of escaping the handler.
                    try {
                        message = "LocalStore preferences were corrupted. name=".concat(cacheKey);
                    } catch (Throwable throwable) {
                        // On failure the corruption exception is attached to the new throwable as
                        // suppressed, and a fixed fallback message is dispatched with it.
                        Quill.addSuppressed(throwable, e);
                        Quill.dispatch(list, level, "LocalStore", throwable, "Quill message supplier failed. Original throwable is attached as suppressed.");
                        // Even when logging fails, an empty preferences object is returned, so the
                        // handler always replaces corrupted data with empty data.
                        return PreferencesFactory.createEmpty();
                    }
                    Quill.dispatch(list, level, "LocalStore", e, message);
                }
                // Returned after a normal log or when no sink listens, so corrupted preferences
                // always reset to empty.
                return PreferencesFactory.createEmpty();
            }
            case 24:
            case 25:
                // Both opcodes run the same lookup and return the stored long for the key, or null
                // when the key is absent or its value is NULL.
                return firstLong((SQLiteConnection) input, "SELECT long_value FROM Preference where `key`=?", cacheKey);
            case 26: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes the outbox row with the given message id; an unknown id deletes nothing.
                SQLiteStatement statement = connection.prepare("DELETE FROM iot_scale_measurement_outbox WHERE message_id = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            case 27: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Looks up one outbox row by message id; only the first row is read even if
                // several match.
                SQLiteStatement statement = connection.prepare("SELECT * FROM iot_scale_measurement_outbox WHERE message_id = ?");
                ScaleMeasurementOutboxEntity entity;
                try {
                    statement.bindText(1, cacheKey);
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_id");
                    int columnIndexOrThrow1 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_mac");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_product_id");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "measure_time");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collected_at_ms");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "measurement_request_json");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "telemetry_request_json");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "indicators_json");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "telemetry_synced");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "business_synced");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "retry_count");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_attempt_at_ms");
                    int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_ms");
                    int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at_ms");
                    // A single step decides the result: a row becomes an entity, and no row leaves
                    // it null.
                    if (statement.step()) {
                        String messageId = statement.getText(columnIndexOrThrow);
                        String deviceId = statement.getText(columnIndexOrThrow1);
                        String deviceMac = statement.getText(columnIndexOrThrow2);
                        String serverProductId = statement.getText(columnIndexOrThrow3);
                        String measureTime = statement.getText(columnIndexOrThrow4);
                        long collectedAtMs = statement.getLong(columnIndexOrThrow5);
                        String measurementRequestJson = statement.getText(columnIndexOrThrow6);
                        // Only the telemetry request JSON is treated as nullable; the other text
                        // columns are read directly.
                        String telemetryRequestJson = statement.isNull(columnIndexOrThrow7) ? null : statement.getText(columnIndexOrThrow7);
                        String indicatorsJson = statement.getText(columnIndexOrThrow8);
                        // Both sync flags map any non-zero stored value to true and zero to false.
                        boolean telemetrySynced = (int) statement.getLong(columnIndexOrThrow9) != 0;
                        boolean businessSynced = (int) statement.getLong(columnIndexOrThrow10) != 0;
                        int retryCount = (int) statement.getLong(columnIndexOrThrow11);
                        long lastAttemptAtMs = statement.getLong(columnIndexOrThrow12);
                        long createdAtMs = statement.getLong(columnIndexOrThrow13);
                        long updatedAtMs = statement.getLong(columnIndexOrThrow14);
                        entity = new ScaleMeasurementOutboxEntity(messageId, deviceId, deviceMac, serverProductId, measureTime, collectedAtMs, measurementRequestJson, telemetryRequestJson, indicatorsJson, telemetrySynced, businessSynced, retryCount, lastAttemptAtMs, createdAtMs, updatedAtMs);
                    } else {
                        // No row with the given message id gives null rather than an exception.
                        entity = null;
                    }
                } finally {
                    statement.close();
                }
                // May be null, so callers must handle the missing-row case.
                return entity;
            }
            case 28: {
                SQLiteConnection connection = (SQLiteConnection) input;
                connection.getClass();
                // Removes every outbox row for the given device id, which can be many rows in one
                // call.
                SQLiteStatement statement = connection.prepare("DELETE FROM iot_scale_measurement_outbox WHERE device_id = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            default:
                // Any opcode without a case treats the input as the work database, fetches the
                // work status rows for the stored tag, and converts them with the WorkSpec mapper.
                return WorkSpec.WORK_INFO_MAPPER.apply(((WorkDatabase) input).workSpecDao().getWorkStatusPojoForTag(cacheKey));
        }
    }

    /** The first column of the first row as a long (null when no row or a NULL value). */
    private static Long firstLong(SQLiteConnection connection, String sql, String key) {
        // Shared by the dependency checks and preference lookups; the SQL must contain exactly one
        // parameter, which receives the key.
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // The key is bound at index 1, the first parameter position.
            statement.bindText(1, key);
            // Returns null when there is no row or the first column is NULL, so a missing
            // preference key and a stored NULL look the same to the caller.
            return statement.step() && !statement.isNull(0) ? statement.getLong(0) : null;
        } finally {
            statement.close();
        }
    }

    /** The first column of every row as text. */
    private static List<String> texts(SQLiteConnection connection, String sql, String key) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, key);
            List<String> result = new ArrayList<>();
            // Collects the first column of each row in query order; an empty result gives an empty
            // list.
            while (statement.step()) {
                result.add(statement.getText(0));
            }
            return result;
        } finally {
            // Closed in finally so the statement is released whether the loop completes or a read
            // throws.
            statement.close();
        }
    }
}
