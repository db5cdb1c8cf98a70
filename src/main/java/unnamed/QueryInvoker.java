/*
 * One-argument function that runs a prepared database call once it is handed the database or
 * connection. Variant 0 passes a string, an index and ContentValues along with a
 * SupportSQLiteDatabase. Variant 1 passes a raw query, a paging source and an index along with an
 * SQLiteConnection. Each constructor fixes the variant, and invoke casts the argument to the type
 * that variant expects.
 */
package unnamed;

import android.content.ContentValues;

import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class QueryInvoker implements Function1 {
    public final int variant;
    public final int index;
    /**
     * values and target hold objects of different types in each variant and are cast back in
     * invoke, so the variant must match the constructor used.
     */
    public final Object values;
    public final Object target;

    public QueryInvoker(RoomRawQuery roomRawQuery, LimitOffsetPagingSource limitOffsetPagingSource, int i) {
        this.variant = 1;
        this.target = roomRawQuery;
        this.values = limitOffsetPagingSource;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b((String) this.target, this.index, (ContentValues) this.values, (SupportSQLiteDatabase) obj);
            default:
                return LimitOffsetPagingSource.b((RoomRawQuery) this.target, (LimitOffsetPagingSource) this.values, this.index, (SQLiteConnection) obj);
        }
    }

    public QueryInvoker(String str, int i, ContentValues contentValues) {
        this.variant = 0;
        this.target = str;
        this.index = i;
        this.values = contentValues;
    }
}
