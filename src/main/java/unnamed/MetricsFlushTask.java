/*
 * Kotlin no-argument lambda that empties the metrics store into a callback. It reads every row of
 * the metrics table into a list, deletes all rows, clears the in-memory cache and then passes the
 * list to the callback delegate. It returns Unit.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MetricsFlushTask extends Lambda implements Function0 {
    public final HandlerQueue owner;
    public final NetworkBridge callback;

    public MetricsFlushTask(HandlerQueue owner, NetworkBridge networkBridge) {
        super(0);
        this.owner = owner;
        this.callback = networkBridge;
    }

    @Override
    public final Object invoke() {
        AnimationHolder metricsTableManager = this.owner.store;
        // The rows are read before the delete below, so every row read here is delivered and none
        // is kept in the table.
        Cursor cursor = ((MetricsDbHelper) metricsTableManager.dbHelper).getReadableDatabase().rawQuery("SELECT * FROM metrics", null);
        ArrayList metrics = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                metrics.add(AnimationHolder.readMetric(cursor));
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws.
            cursor.close();
        }
        ((MetricsDbHelper) metricsTableManager.dbHelper).getWritableDatabase().delete("metrics", null, null);
        ((MetricsCache) metricsTableManager.cache).entries.clear();
        ((ListCallback) this.callback.delegate).invoke(metrics);
        return Unit.INSTANCE;
    }
}
