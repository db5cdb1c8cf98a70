package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

/** The DAO of tenant_current_selection: upserts the tenant a center user has selected. */
public final class RequestData {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public RequestData(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertAdapter(new SwitchInsertAdapter(11), new UpsertUpdateAdapter(3));
    }
}
