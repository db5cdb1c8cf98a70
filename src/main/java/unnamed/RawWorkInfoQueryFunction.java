/*
 * Packs a SQL string, a RoomRawQuery and a RawWorkInfoDao_Impl into a one-argument function. Given
 * an SQLiteConnection, it runs one of three static DAO routines chosen by variant.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoQueryFunction implements Function1 {
    public final int variant;
    public final String sql;
    public final RoomRawQuery query;
    public final RawWorkInfoDao_Impl dao;

    public RawWorkInfoQueryFunction(String sql, RoomRawQuery query, RawWorkInfoDao_Impl dao, int variant) {
        this.variant = variant;
        this.sql = sql;
        this.query = query;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        RawWorkInfoDao_Impl dao = this.dao;
        RoomRawQuery query = this.query;
        String sql = this.sql;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // variant 0 selects d, 1 selects b, and any other value falls through to c; each receives
        // the same four arguments.
        switch (variant) {
            case 0:
                return RawWorkInfoDao_Impl.d(sql, query, dao, connection);
            case 1:
                return RawWorkInfoDao_Impl.b(sql, query, dao, connection);
            default:
                return RawWorkInfoDao_Impl.c(sql, query, dao, connection);
        }
    }
}
