/*
 * Room limit/offset paging source for a raw query. It converts page rows by running a
 * CaseDispatchFunction over the query in the DaoHolder's database.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

public final class RawQueryPagingSource extends LimitOffsetPagingSource {
    public final DaoHolder database;

    public RawQueryPagingSource(RoomRawQuery roomRawQuery, DaoHolder daoHolder, RoomDatabase roomDatabase, String[] strArr) {
        super(roomRawQuery, roomDatabase, strArr);
        this.database = daoHolder;
    }

    @Override
    public final Object convertRows(RoomRawQuery roomRawQuery, int i, Continuation continuation) {
        // true and false ask for a read-only connection outside a transaction.
        return DBUtil.performSuspending(this.database.roomDatabase, true, false, new CaseDispatchFunction(roomRawQuery, 14), continuation);
    }
}
