/*
 * A single Function1 whose kind picks the work done on its one invoke argument, using up to three
 * values captured at construction. The SQLite kinds delete rows, read one home_sync_meta row into
 * a HomeSyncMeta or run a statement with bound text values. Kind 2 either hands an Activity to a
 * SwitchCallback or reports NoActivityState at most once. The remaining kinds run AndroidX library
 * lambdas with the captured values.
 */
package unnamed;

import android.app.Activity;

import androidx.datastore.core.SimpleActor;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchFunction1 implements Function1 {
    /**
     * Kinds 0 to 4 have their own branches; any other value takes the default branch.
     */
    public final int kind;
    /**
     * First captured value, whose type depends on kind: a String in kinds 0, 1 and 4 and a
     * SwitchCallback in kind 2.
     */
    public final Object list;
    public final Object second;
    public final Object third;

    public DispatchFunction1(int i, Object first, Object second, Object third) {
        this.kind = i;
        this.list = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object list = this.list;
        switch (i) {
            case 0:
                // Kind 0: list is the table, second the where clause and third its bind arguments;
                // the boxed row count that SupportSQLiteDatabase.delete returns is the result.
                return ((SupportSQLiteDatabase) obj).delete((String) list, (String) second, (Object[]) third);
            case 1: {
                String cacheKey = (String) list;
                String section = (String) second;
                String subKey = (String) third;
                SQLiteConnection connection = (SQLiteConnection) obj;
                // getClass() acts as a null check, throwing NullPointerException before any
                // statement is prepared.
                connection.getClass();
                // The statement is closed in the finally block, so it is released even when
                // binding or reading throws.
                SQLiteStatement statement = connection.prepare("SELECT * FROM home_sync_meta WHERE cache_key = ? AND section = ? AND sub_key = ?");
                try {
                    statement.bindText(1, cacheKey);
                    statement.bindText(2, section);
                    statement.bindText(3, subKey);
                    // SELECT * gives no fixed column order, so each column is found by name;
                    // getColumnIndexOrThrow throws if one is absent.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache_key");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "section");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_key");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_access_time");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_error_summary");
                    HomeSyncMeta homeSyncMeta = null;
                    // Only the first matching row is read; with no match the result stays null.
                    if (statement.step()) {
                        String text = statement.getText(columnIndexOrThrow);
                        String text2 = statement.getText(columnIndexOrThrow2);
                        String text3 = statement.getText(columnIndexOrThrow3);
                        long updateTime = statement.getLong(columnIndexOrThrow4);
                        long lastAccessTime = statement.getLong(columnIndexOrThrow5);
                        String text4 = null;
                        // last_error_summary is the only column checked for NULL; the other five
                        // are read directly.
                        if (!statement.isNull(columnIndexOrThrow6)) {
                            text4 = statement.getText(columnIndexOrThrow6);
                        }
                        // The constructor takes both times before sub_key, so text3 goes fifth,
                        // not third.
                        homeSyncMeta = new HomeSyncMeta(text, text2, updateTime, lastAccessTime, text3, text4);
                    }
                    return homeSyncMeta;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SwitchCallback switchCallback = (SwitchCallback) list;
                AtomicBoolean atomicBoolean = (AtomicBoolean) second;
                Function2 function2 = (Function2) third;
                Activity activity = (Activity) obj;
                if (activity != null) {
                    switchCallback.invoke(activity);
                } else if (atomicBoolean.compareAndSet(false, true)) {
                    function2.invoke(NoActivityState.INSTANCE, null);
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Kind 3: the three captured values become the constructor arguments of that
                // library class, which then runs on obj.
                return libraryLambda("androidx.datastore.core.SimpleActor$1", obj, list, (SimpleActor) second, third);
            case 4: {
                String sql = (String) list;
                String firstArg = (String) second;
                ArrayList values = (ArrayList) third;
                SQLiteConnection connection = (SQLiteConnection) obj;
                connection.getClass();
                // Kind 4: list is the full SQL text, prepared as given.
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindText(1, firstArg);
                    int size = values.size();
                    int index = 0;
                    // Placeholder 1 holds firstArg, so list values start at 2: values ["a","b"]
                    // bind ?2 = "a" and ?3 = "b", and the SQL needs 1 + values.size()
                    // placeholders.
                    int bindIndex = 2;
                    while (index < size) {
                        Object value = values.get(index);
                        index++;
                        statement.bindText(bindIndex, (String) value);
                        bindIndex++;
                    }
                    // A single step runs the statement; no rows are read and the result is Unit.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default:
                // Default: calls the switchMap lambda of Transformations with the captured values,
                // casting third to MediatorLiveData.
                return LibraryLambdas.call(Transformations.class, "switchMap$lambda$0", null, list, second, (MediatorLiveData) third, obj);
        }
    }

    // The library's own lambda class of that name, built with the captured values and run on arg.
    private static Object libraryLambda(String name, Object arg, Object... captured) {
        try {
            // Uses the first declared constructor, so the captured values must match its
            // parameters in count and order.
            java.lang.reflect.Constructor constructor = Class.forName(name).getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return ((Function1) constructor.newInstance(captured)).invoke(arg);
        } catch (ReflectiveOperationException e) {
            // Reflective failures, including an exception thrown inside the constructor, are
            // rethrown unchecked with the cause kept; exceptions from invoke itself pass through
            // unwrapped.
            throw new IllegalStateException(e);
        }
    }

}
