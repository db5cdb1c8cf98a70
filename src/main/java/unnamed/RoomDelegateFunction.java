/*
 * Puts one of several single-argument operations behind Function1, choosing it by kind and passing
 * it the stored index. Kinds 0 to 2 forward to helpers on Room's auto-closing database wrapper,
 * kind 4 and any higher kind go to WorkManager's WorkSpec DAO helpers, and kind 3 always throws.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class RoomDelegateFunction implements Function1 {
    public final int kind;
    public final int index;

    public RoomDelegateFunction(int index, int i) {
        this.kind = i;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        int i2 = this.index;
        switch (i) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(i2, (SupportSQLiteDatabase) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(i2, (SupportSQLiteDatabase) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(i2, (SupportSQLiteDatabase) obj);
            // The argument is unboxed first, so a non-Integer argument fails with
            // ClassCastException before the out-of-bounds report naming the stored index.
            case 3:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i2 + ".");
            case 4:
                return WorkSpecDao_Impl.g(i2, (SQLiteConnection) obj);
            default:
                return WorkSpecDao_Impl.C(i2, (SQLiteConnection) obj);
        }
    }
}
